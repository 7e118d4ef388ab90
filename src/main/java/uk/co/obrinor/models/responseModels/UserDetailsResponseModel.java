/*
 * Holds a success flag and a User result, exposed by getters and starting as false and null.
 */
package uk.co.obrinor.models.responseModels;

import uk.co.obrinor.models.User;

public class UserDetailsResponseModel {

    public User getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }


    private boolean success = false;
    private User result = null;

    @Override
    public String toString() {
        // Stores a new User in result when it is null, so after printing, getResult returns that
        // object instead of null.
        if (result == null) {
            result = new User();
        }
        return "UserDetailsResponseModel{" +
                "success=" + success +
                ", result=" + result.toString() +
                '}';
    }

}
