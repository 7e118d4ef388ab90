package uk.co.obrinor.models.responseModels;

/**
 * The plain reply of calls that only say whether they worked: {success, error}.
 */
public class GeneralResponseModel {

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "GeneralResponseModel{" +
                "success=" + success +
                ", error='" + error + '\'' +
                '}';
    }

    private boolean success;
    private String error;

}
