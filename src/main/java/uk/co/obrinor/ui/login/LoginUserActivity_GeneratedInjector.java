/*
 * Injection entry point that Hilt_LoginUserActivity.inject() casts its generated component to.
 */
package uk.co.obrinor.ui.login;

public interface LoginUserActivity_GeneratedInjector {
  void injectLoginUserActivity(LoginUserActivity loginUserActivity);
}
