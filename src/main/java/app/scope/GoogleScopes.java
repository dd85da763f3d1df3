/*
 * Shares one ClientToken built with 2; loading the class also constructs a ClientToken with 3 and
 * the profile and email scopes.
 */
package app.scope;

import client.ClientToken;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleScopes {
   public static final ClientToken scopes = new ClientToken(2);

   static {
      new ClientToken(3);
      new Scope("profile");
      new Scope("email");
   }
}
