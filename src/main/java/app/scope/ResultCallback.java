/*
 * ApiClient that can hand its result to a SignInListener and be reset.
 */
package app.scope;

import api.ApiClient;

import signin.SignInListener;

public interface ResultCallback extends ApiClient {
   void deliver(SignInListener listener);

   void reset();
}
