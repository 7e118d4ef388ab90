/*
 * Builds a token request from a username and password. Grant type, client id and client secret
 * come from AppController constants, and scope is fixed to "*".
 */
package uk.co.obrinor.models.requestModels;

import uk.co.obrinor.AppController;

public class GetTokenRequestModel {



    public GetTokenRequestModel(String username, String password) {
        this.username = username;
        this.password = password;
        this.scope = "*";
    }

    /**
     * These initializers run before the constructor body, so each instance takes the AppController
     * values at creation, and callers have no setter to change them.
     */
    private String grant_type= AppController.GRANT_TYPE;
    private int  client_id= AppController.CLIENT_ID;
    private String  client_secret= AppController.CLIENT_SECRET;
    private String username;
    private String password;
    private String scope;

    @Override
    public String toString() {
        return "GetTokenRequestModel{" +
                "grant_type='" + grant_type + '\'' +
                ", client_id=" + client_id +
                ", client_secret='" + client_secret + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", scope='" + scope + '\'' +
                '}';
    }
}
