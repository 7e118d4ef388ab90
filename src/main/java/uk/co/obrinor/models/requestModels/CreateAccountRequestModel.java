/*
 * Bundles email, password and a ConsentModel for account creation, and adds the client id from
 * AppController when constructed.
 */
package uk.co.obrinor.models.requestModels;

import uk.co.obrinor.AppController;

public class CreateAccountRequestModel {



    public CreateAccountRequestModel(String email, String password, ConsentModel consent) {
        this.email = email;
        this.password = password;
        this.consent = consent;
        // client_id is read from AppController.CLIENT_ID once, at construction, rather than
        // supplied by the caller.
        this.client_id = AppController.CLIENT_ID;
    }

    private String email;
    private String password;
    private int  client_id;
    private ConsentModel consent;


    @Override
    public String toString() {
        return "CreateAccountRequestModel{" +
                "email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", client_id='" + client_id + '\'' +
                '}';
    }
}
