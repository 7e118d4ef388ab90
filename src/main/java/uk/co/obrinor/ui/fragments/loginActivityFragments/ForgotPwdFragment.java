/*
 * Shows a full-screen dialog where a user asks for a password reset by email. A click checks that
 * the email field is not empty. If the device is online, a progress dialog is shown and the
 * repository request runs on the I/O scheduler, with its result delivered on the main thread to an
 * inner observer. The observer hides the progress dialog and passes the outcome to showPopup for a
 * success or warning popup. ButterKnife binds the views and strings in onCreateView, and the
 * disposable container is created in onViewCreated and disposed in onDestroyView, so a pending
 * request does not outlive the view.
 */
package uk.co.obrinor.ui.fragments.loginActivityFragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import ar.AndroidSchedulers;

import br.CompositeDisposable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.HttpException;

import uk.co.obrinor.R;
import uk.co.obrinor.models.exceptions.ObrinorApiException;
import uk.co.obrinor.repositories.UserRepository;
import uk.co.obrinor.repositories.UserRepositoryImpl;
import uk.co.obrinor.utilities.HiyaExceptionUtilKt;
import uk.co.obrinor.utilities.MyFunctions;
import uk.co.obrinor.utilities.Popups;

import xr.Schedulers;

public class ForgotPwdFragment extends DialogFragment implements View.OnClickListener {

    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * Set in onCreate and used by the success popup's button listener to dismiss this whole
     * fragment rather than just the popup.
     */
    private ForgotPwdFragment thisFragment;

    /**
     * Holds the pending request's observer so disposing the container cancels it.
     */
    private CompositeDisposable compositeDisposable;
    private UserRepository userRepository;
    @BindView(R.id.fragment_forgot_email_et) EditText email;
    @BindView(R.id.fragment_forgot_txt1) TextView txt1;

    @BindString(R.string.error_global) String globalErrorTitleString;
    @BindString(R.string.error_global_msg) String globalErrorMsgString;
    @BindString(R.string.app_name) String appNameStr;
    @BindString(R.string.popup_pwd_reset) String successStr;

    @OnClick({R.id.fragment_forgot_btn_img})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_forgot_btn_img:
                // Only an exactly empty string is rejected. Text made only of spaces still goes to
                // the reset request.
                if (email.getText().toString().equals("")) {
                    Popups.showPopupPosNegAction(getActivity()
                            , "WARNING"
                            , getResources().getString(R.string.error_forgot)
                            , getResources().getString(R.string.error_empty_fields), null, null);
                } else {
                    callResetPasswordRequest();
                }
                break;
        }
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public ForgotPwdFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        thisFragment = this;
        userRepository = new UserRepositoryImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_pwd, container, false);
        // Binding fills the @BindView and @BindString fields and wires the button to onClick. The
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposal cancels an in-flight request, so its observer does not run against a view that
        // is being destroyed.
        compositeDisposable.dispose();
        super.onDestroyView();

        // A NullPointerException from unbinding is reported and logged so the view can be torn
        // down without crashing.
        try {
            unbinder.unbind();
        } catch (NullPointerException e) {
            HiyaExceptionUtilKt.reportException(e);
            MyFunctions.printLog("UNBINDER","NullPointerException",true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh container is made each time the view is created, because the previous one was
        // disposed with the old view.
        compositeDisposable = new CompositeDisposable();
    }

    private void callResetPasswordRequest() {
        if (MyFunctions.isConnected(getActivity())) {
            // Both observer callbacks hide this dialog again.
            progressDialog = Popups.showProgressDialog(progressDialog, getActivity(), true);

            PasswordResetRequestObserver passwordResetRequestObserver = new PasswordResetRequestObserver();
            // The observer is added before subscribing, so a disposal at any point after this also
            // cancels the request.
            if(compositeDisposable != null) {
                compositeDisposable.add(passwordResetRequestObserver);
            }

            if(userRepository != null) {
                userRepository
                    .resetPasswordRequest(email.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(passwordResetRequestObserver);
            }
        } else {
            // Offline, no request is sent and enableConnection is called instead.
            MyFunctions.enableConnection(getActivity());
        }
    }

    class PasswordResetRequestObserver extends DisposableSingleObserver<String> {

        @Override
        public void onSuccess(String s) {
            // If the fragment is no longer attached, no popup is shown.
            if(!isAdded()) return;
            progressDialog = Popups.hideProgressDialog(progressDialog);
            showPopup(null, false);
        }

        @Override
        public void onError(Throwable e) {
            HiyaExceptionUtilKt.reportException(e);
            // The dialog is hidden before the attachment check, so it is closed even when the
            // fragment has been detached.
            progressDialog = Popups.hideProgressDialog(progressDialog);

            if(!isAdded()) return;

            // Starts with the generic message. The server's error text replaces it only when one
            // can be read, either from an HTTP error body or from a ObrinorApiException.
            String errorMessage = getString(R.string.error_global_msg);
            if(e instanceof HttpException) {
                ObrinorApiException ex = HiyaExceptionUtilKt.extractHiyaApiException((HttpException) e);
                if(ex != null && ex.getError() != null) {
                    errorMessage = ex.getError();
                }
            }else if(e instanceof ObrinorApiException){
                ObrinorApiException ex = (ObrinorApiException)e;
                if(ex.getError() != null){
                    errorMessage = ex.getError();
                }
            }
            showPopup(errorMessage, true);
        }
    }

    /**
     * On success, uses a single-button logo popup with the app name as title and the reset text as
     * body. On error, uses a warning popup with the global error title, and the given message or
     * the global error text when the message is null. For example, onSuccess calls showPopup(null,
     * false) and gets the success popup.
     */
    private void showPopup(String message, boolean isError) {
        String popupType = "LOGO_SINGLE_BUTTON";
        String titleTxt = globalErrorTitleString;
        String body = globalErrorMsgString;

        if (!isError) {
            titleTxt = appNameStr;
            body = successStr;
        }else{
            popupType = "WARNING";
            if(message != null) body = message;
        }

        Popups.showPopupPosNegAction(getActivity()
                , popupType
                , titleTxt
                , body
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // After a success, the button closes the whole reset screen. After an
                        // error, it closes only the popup, so the user can fix the email and send
                        // again.
                        if (!isError) {
                            thisFragment.dismiss();
                        } else {
                            dialogInterface.dismiss();
                        }
                    }
                }
                , null);
    }
}
