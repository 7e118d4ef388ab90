/*
 * Consent object passed into CreateAccountRequestModel, built from a boolean flag.
 */
package uk.co.obrinor.models.requestModels;

public class ConsentModel {
    public ConsentModel(boolean consent) {
    }
}
