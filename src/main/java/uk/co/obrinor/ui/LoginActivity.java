/*
 * Email-and-password sign-in screen. A login tap with both fields filled asks hiyaAuthRepository
 * for an access token; on success the token is stored in AppController, userRepository is rebuilt
 * and the user's details are fetched. Those details are saved to AppController and
 * storedLocalValues, then the backstack is cleared and either the owner or the driver screen
 * opens. Both requests run on the io scheduler and deliver on the main thread, with the loading
 * bar shown in between. onStart makes parts of two texts tappable, opening the privacy or terms
 * web view or the registration screen.
 */
package uk.co.obrinor.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import dg.ActivityHelper;

import dw.HiyaTime;

import io.branch.referral.Branch;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

import uk.co.obrinor.AppController;
import uk.co.obrinor.R;
import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.models.exceptions.ObrinorApiException;
import uk.co.obrinor.models.helpers.AccountType;
import uk.co.obrinor.models.helpers.HiyaAccessTokenModel;
import uk.co.obrinor.models.helpers.HiyaUserModel;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.HiyaAuthRepository;
import uk.co.obrinor.repositories.HiyaAuthRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepository;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.repositories.IntercomRepository;
import uk.co.obrinor.repositories.IntercomRepositoryImpl;
import uk.co.obrinor.ui.driverSide.DriverSideActivity;
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment;
import uk.co.obrinor.ui.fragments.loginActivityFragments.ForgotPwdFragment;
import uk.co.obrinor.ui.includes.HiyaLoadingBar;
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity;
import uk.co.obrinor.ui.registerUser.UserRegistrationActivity;
import uk.co.obrinor.utilities.HiyaExceptionUtilKt;
import uk.co.obrinor.utilities.HiyaTimeUtilsKt;
import uk.co.obrinor.utilities.KeyboardUtil;
import uk.co.obrinor.utilities.MyFunctions;
import uk.co.obrinor.utilities.NavigationUtils;
import uk.co.obrinor.utilities.Popups;

public class LoginActivity extends GeneralBaseActivity implements View.OnClickListener {

    /**
     * Holds this activity for use inside the anonymous spans and observers. It is set in onCreate
     * after binding, so it is null before then.
     */
    private LoginActivity _this;

    @BindView(R.id.activity_login_email_et)
    EditText email;
    @BindView(R.id.activity_login_pwd_et)
    EditText pwd;
    @BindView(R.id.activity_login_reset_pwd_tv)
    TextView reset_tv;
    @BindView(R.id.login_activity_loading)
    HiyaLoadingBar loadingBar;

    //region Dependencies
    private HiyaAuthRepository hiyaAuthRepository;
    private ObrinorUserRepository userRepository;
    private IntercomRepository intercomRepository;

    private StoredLocalValues storedLocalValues;

    //region GetUserDetails
    private void getUserDetails() {
        // Runs only after a token has been stored. When offline, no request is made and
        // MyFunctions.enableConnection is called instead, so the loading bar never appears.
        if (MyFunctions.isConnected(this)) {
            showLoading();
            GetUserObserver observer = new GetUserObserver();
            addDisposable(observer);
            userRepository.getHiyaUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        } else {
            MyFunctions.enableConnection(this);
        }
    }


    /**
     * Receives the user's details on the main thread, saves them and chooses the next screen.
     */
    class GetUserObserver extends DisposableSingleObserver<HiyaUserModel> {

        @Override
        public void onError(Throwable e) {
            // Hides loading, reports the error and shows a message. The user stays on this screen.
            hideLoading();
            HiyaExceptionUtilKt.reportException(e);
            showErrorPopupMessage(loginErrorTitleStr, globalErrorMsgStr);
        }

        @Override
        public void onSuccess(HiyaUserModel hiyaUser) {
            hideLoading();
            //region Intercom
            if (intercomRepository != null) {
                intercomRepository.loginUserWithIntercom(hiyaUser);
            }
            //endregion

            if(!AppController.getInstance().getUserEmail().equals(
                    hiyaUser.getEmail())){
                // This branch only logs when the fetched email differs from the stored one; the
                // stored email is overwritten on the next line either way.
                MyFunctions.printLog("------OTA------",
                        "Cleared OTA (first time accessed)", false);
            }

            AppController.getInstance().setUserEmail(hiyaUser.getEmail());


            // The id goes to both AppController and storedLocalValues, and both keep their earlier
            // value when the response has no id.
            if (hiyaUser.getId() != null) {
                AppController.getInstance().setUserID(hiyaUser.getId());
                storedLocalValues.setUserId(hiyaUser.getId());
            }

            // The postcode is saved only when both the primary location and its postcode are
            // present.
            if (hiyaUser.getPrimaryLocation() != null
                && hiyaUser.getPrimaryLocation().getPostcode() != null) {
                storedLocalValues.setUsersPostcode(hiyaUser.getPrimaryLocation().getPostcode());
            }

            HiyaTime startTime = hiyaUser.businessHoursStart();
            HiyaTime endTime = hiyaUser.businessHoursEnd();
            // Both minute counts from HiyaTimeUtilsKt.convertToMinutes are stored only when both
            // times exist, so this code never stores a start without an end.
            if (startTime != null && endTime != null) {
                Integer startTimeMinutes = HiyaTimeUtilsKt.convertToMinutes(startTime);
                storedLocalValues.setBusinessHoursStartTimeInMinutes(startTimeMinutes);

                Integer endTimeMinutes = HiyaTimeUtilsKt.convertToMinutes(endTime);
                storedLocalValues.setBusinessHoursEndTimeInMinutes(endTimeMinutes);
            }

            // The bundle carries the registered account type to whichever screen opens next.
            Bundle bd = new Bundle();
            bd.putString("account_t", AccountType.REGISTERED.toString());
            String id = String.valueOf(hiyaUser.getId());
            Branch.getInstance().setIdentity(id);

            //region CheckUserHubType

            if (hiyaUser.getLiveCarsCount() != null
                && hiyaUser.getLiveCarsCount() >= 1) {
                // At least one live car marks the user as an owner: a count of 2 opens
                // OwnerSideActivity, while 0 or a missing count opens DriverSideActivity. Both
                // paths clear the backstack.
                AppController.getInstance().setIsOwnerHub(true);

                NavigationUtils.INSTANCE.navigateAndClearBackstack(LoginActivity.this, OwnerSideActivity.class,
                    R.anim.enter, R.anim.exit, bd);

            } else {
                AppController.getInstance().setIsOwnerHub(false);
                NavigationUtils.INSTANCE.navigateAndClearBackstack(LoginActivity.this, DriverSideActivity.class,
                    R.anim.enter, R.anim.exit, bd);
            }
            //endregion
        }

    }

    //endregion

    //region GetAccessToken
    private void callGetTokenRequest() {
        // When offline, no token request is made and enableConnection is called instead.
        if (MyFunctions.isConnected(_this)) {
            showLoading();
            HiyaAccessTokenObserver observer = new HiyaAccessTokenObserver();
            addDisposable(observer);
            // Sends the typed email and password exactly as entered, without trimming.
            hiyaAuthRepository.getHiyaAccessToken(email.getText().toString(), pwd.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        } else {
            MyFunctions.enableConnection(_this);
        }
    }

    /**
     * Handles the token response; success chains into getUserDetails.
     */
    class HiyaAccessTokenObserver extends DisposableSingleObserver<HiyaAccessTokenModel> {

        @Override
        public void onError(Throwable e) {
            hideLoading();
            HiyaExceptionUtilKt.reportException(e);
            // Chooses the message: an ObrinorApiException with a non-null error shows that text,
            // and an HttpException with code 401 shows the credentials message. Anything else,
            // such as an HTTP 500 or a network error, shows the global message.
            String errMsg = globalErrorMsgStr;
            if (e instanceof ObrinorApiException) {
                if (((ObrinorApiException) (e)).getError() != null) {
                    errMsg = ((ObrinorApiException) e).getError();
                }
            } else if (e instanceof HttpException) {
                if (((HttpException) e).code() == 401) {
                    errMsg = getString(R.string.error_login_msg_credentials);
                }
            }
            //DISPLAY
            showErrorPopupMessage(loginErrorTitleStr, errMsg);
        }

        @Override
        public void onSuccess(HiyaAccessTokenModel hiyaAccessTokenModel) {

            hideLoading();
            // The token and its type are stored separately, each only when present, so a null
            // leaves the earlier value in AppController.
            if (hiyaAccessTokenModel.getAccessToken() != null) {
                AppController.getInstance().setAccessToken(hiyaAccessTokenModel.getAccessToken());
            }
            if (hiyaAccessTokenModel.getTokenType() != null) {
                AppController.getInstance().setTokenType(hiyaAccessTokenModel.getTokenType());
            }

            // The repository is rebuilt after setAccessToken, so the details request goes through
            // an instance made from AppController.getApiService() once the token is in place.
            userRepository = new ObrinorUserRepositoryImpl(AppController.getApiService());  // Access token used to pass in constructor
            getUserDetails();
        }

    }
    //endregion

    //region Popups
    private void showErrorPopupMessage(String title, String content) {
        // The positive action only dismisses the dialog; no negative listener is given.
        Popups.showPopupPosNegAction(this, "WARNING", title, content, (dialog, id) -> {
            dialog.cancel();
        }, null);
    }
    //endregion

    @BindString(R.string.error_login)
    String loginErrorTitleStr;
    @BindString(R.string.error_empty_fields)
    String emptyFieldsError;
    @BindString(R.string.error_login_msg_credentials)
    String loginErrorCredentialsStr;
    @BindString(R.string.error_login_msg_access_denied)
    String loginErrorAccessDeniedStr;
    @BindString(R.string.error_global_msg)
    String globalErrorMsgStr;

    //region LoadingUI
    private void showLoading() {
        // Hides the keyboard before showing the loading bar with the authentication message.
        KeyboardUtil.INSTANCE.hideKeyboard(this);
        loadingBar.showHiyaLoading(getString(R.string.login_auth_message));
    }

    private void hideLoading() {
        loadingBar.hideHiyaLoading();
    }
    //endregion

    @OnClick({R.id.activity_login_btn_img, R.id.activity_login_reset_pwd_tv})
    @Override
    public void onClick(View v) {
        // Both bound views share this handler and are told apart by id; any other id does nothing.
        switch(v.getId()) {
            case R.id.activity_login_reset_pwd_tv: {
                // Shows the forgot-password dialog under the tag FORGOT.
                ForgotPwdFragment dialog = new ForgotPwdFragment();
                dialog.show(getSupportFragmentManager(), "FORGOT");
                break;
            }
            case R.id.activity_login_btn_img:
                // Both fields must be non-empty; whitespace-only input passes this check. Empty
                // fields show emptyFieldsError and send nothing.
                if (!email.getText().toString().equals("") && !pwd.getText().toString().equals("")) {
                    callGetTokenRequest();
                } else {
                    showErrorPopupMessage(loginErrorTitleStr, emptyFieldsError);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before super.onCreate and setContentView, because the window
        // throws once content has been added.
        this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, which looks up the bound views and
        // throws if any of them is missing.
        setContentView(R.layout.activity_login_backup);

        //BUTTERKNIFE
        ButterKnife.bind(this);
        _this = this;

        //ACCESS TOKEN REPOSITORY
        hiyaAuthRepository = new HiyaAuthRepositoryImpl();
        // This first userRepository is replaced after a successful token request.
        userRepository = new ObrinorUserRepositoryImpl(AppController.getApiService());

        //INTERCOM REPOSITORY
        AppLoggingImpl appLogging = new AppLoggingImpl();
        intercomRepository = new IntercomRepositoryImpl(getApplication(), appLogging);

        // storedLocalValues reads and writes the private obrinor_prefs preferences file.
        SharedPreferences prefs = getApplication().getSharedPreferences("obrinor_prefs", MODE_PRIVATE);
        storedLocalValues = new StoredLocalValuesImpl(prefs);
        ActivityHelper.register(this);

        // Prefills the email field with the last signed-in email when one is stored.
        if(AppController.getInstance().getUserEmail().length()!=0)
            email.setText(AppController.getInstance().getUserEmail());

        //FIREBASE ANALYTICS
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onStart() {
        super.onStart();
        // Both texts are rebuilt each time the screen starts.
        setupBottomText();
        setupRegisterHereText();
    }

    private void setupBottomText() {
        // fromHtml removes the markup, so the span offsets below count characters of the rendered
        // text, not of the raw resource.
        Spanned text = Html.fromHtml(getString(R.string.login_bottom_info_text));
        SpannableString builder = new SpannableString(text);
        // The privacy span covers characters 44 up to but not including 58, which is 14
        // characters; the terms span covers 76 to 92, which is 16 characters. The rendered text
        // must be at least 92 characters long or setSpan throws IndexOutOfBoundsException.
        int start = 44;
        int end = 44 + 14;
        ClickableSpan clickPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewFragment webViewFragment = WebViewFragment.newInstance(AppController.PRIVACY_URL);
                webViewFragment.show(_this.getSupportFragmentManager(), "WebViewFragment");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link colour set by super but removes the underline.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickTerms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewFragment webViewFragment = WebViewFragment.newInstance(AppController.TERMS_URL);
                webViewFragment.show(_this.getSupportFragmentManager(), "WebViewFragment");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickPrivacy, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickTerms, 76, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView bottomTextInfo = findViewById(R.id.activity_login_bottom_info);
        bottomTextInfo.setText(builder);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
        // highlight hides the press background.
        bottomTextInfo.setMovementMethod(LinkMovementMethod.getInstance());
        bottomTextInfo.setHighlightColor(Color.TRANSPARENT);
    }

    private void setupRegisterHereText() {
        Spanned text = Html.fromHtml(getString(R.string.login_screen_register_here_message));
        SpannableString spannableString = new SpannableString(text);
        // Offsets 23 to 37 cover 14 characters of the rendered message, so the text must reach 37
        // characters or setSpan throws.
        int startIndex = 23;
        int endIndex = 37;
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                gotoRegistrationScreen();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(clickSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView registerHere = findViewById(R.id.activity_login_register_here);
        registerHere.setText(spannableString);
        registerHere.setMovementMethod(LinkMovementMethod.getInstance());
        registerHere.setHighlightColor(Color.TRANSPARENT);
    }

    //region Navigation
    private void gotoRegistrationScreen() {
        // Unlike the post-login navigation, this call does not use navigateAndClearBackstack.
        NavigationUtils.INSTANCE.navigateWithScreenTransitionAnimations(this, UserRegistrationActivity.class,
            null);
    }
    //endregion
}
