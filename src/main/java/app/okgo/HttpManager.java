/*
 * Holds one process-wide OkHttpClient, built eagerly when the class loads through the static
 * instance. The constructor adds a logging interceptor and sets 60-second read, write and connect
 * timeouts. It takes the TLS trust manager from TrustManagers.prepare, or from the platform
 * default when that returns null. setContext stores the application context, which stays null
 * until it is called. cancelAll uses the client's dispatcher to stop queued and then running
 * calls.
 */
package app.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.Dispatcher;

import okhttp3.OkHttpClient;

import https.TrustManagers;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import logging.LoggingInterceptor;

import ssl.SslParams;

import okhttp3.internal.tls.OkHostnameVerifier;

public final class HttpManager {
   /**
    * Created during class initialisation, so the constructor, TLS setup included, runs on first
    * use of HttpManager, and an error thrown there makes the class fail to initialise.
    */
   public static final HttpManager instance = new HttpManager();
   public Application mContext;
   public final long mCacheTime;
   public final OkHttpClient mOkHttpClient;
   public final int mRetryCount;
   public final int mCacheMode;
   /**
    * Bound to the main looper, so anything posted through it runs on the UI thread.
    */
   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   public HttpManager() {
      this.mRetryCount = 3;
      this.mCacheTime = -1L;
      this.mCacheMode = 2;
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      LoggingInterceptor logging = new LoggingInterceptor();
      if (logging.printLevel == 0) {
         throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
      }
      logging.printLevel = 4;
      logging.colorLevel = Level.INFO;
      builder.addInterceptor(logging);
      TimeUnit unit = TimeUnit.MILLISECONDS;
      builder.readTimeout(60000L, unit);
      builder.writeTimeout(60000L, unit);
      builder.connectTimeout(60000L, unit);
      InputStream[] certificates = new InputStream[0];
      SslParams sslParams = new SslParams(7);
      X509TrustManager trustManager;
      SSLSocketFactory socketFactory;
      try {
         // No custom certificates are supplied, and the result of prepare decides between its own
         // trust managers and the platform one.
         TrustManager[] trustManagers = TrustManagers.prepare(certificates);
         if (trustManagers != null) {
            // first X509 trust manager, or null when there is none
            trustManager = null;
            for (TrustManager candidate : trustManagers) {
               if (candidate instanceof X509TrustManager) {
                  trustManager = (X509TrustManager) candidate;
                  break;
               }
            }
         } else {
            trustManager = platformTrustManager();
         }
         // The socket factory and the chosen trust manager are stored in sslParams, and the same
         // pair goes to the builder below, so the client and the factory share one trust manager.
         SSLContext context = SSLContext.getInstance("TLS");
         context.init(null, new TrustManager[]{trustManager}, null);
         socketFactory = context.getSocketFactory();
         sslParams.socketFactory = socketFactory;
         sslParams.trustManager = trustManager;
      } catch (NoSuchAlgorithmException e) {
         throw new AssertionError(e);
      } catch (KeyManagementException e) {
         throw new AssertionError(e);
      } catch (KeyStoreException e) {
         throw new AssertionError(e);
      }
      builder.sslSocketFactory(socketFactory, trustManager);
      this.mOkHttpClient = builder.build();
   }

   public Application getContext() {
      return mContext;
   }

   public void setContext(Application context) {
      this.mContext = context;
   }

   /**
    * With a null KeyStore the factory loads the system's default trusted certificates; the first
    * X509TrustManager it offers is returned, and having none throws IllegalStateException.
    */
   private static X509TrustManager platformTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      for (TrustManager candidate : factory.getTrustManagers()) {
         if (candidate instanceof X509TrustManager) {
            return (X509TrustManager) candidate;
         }
      }
      throw new IllegalStateException("No X509TrustManager available");
   }

   // Cancels the queued calls first, then the running ones.
   public void cancelAll() {
      OkHttpClient client = this.mOkHttpClient;
      if (client == null) {
         throw new NullPointerException("please call OkGo.getInstance().setOkHttpClient() first in application!");
      }
      Dispatcher queuedDispatcher = client.dispatcher();
      List queuedCalls;
      // The list is read while holding the dispatcher's monitor, and the calls are cancelled only
      // after the lock is released.
      synchronized (queuedDispatcher) {
         queuedCalls = queuedDispatcher.queuedCalls();
      }
      for (Call call : (List<Call>) queuedCalls) {
         call.cancel();
      }

      // Running calls are read in a second, separate snapshot, so the two lists reflect slightly
      // different moments.
      OkHttpClient runningClient = this.mOkHttpClient;
      if (runningClient == null) {
         throw new NullPointerException("please call OkGo.getInstance().setOkHttpClient() first in application!");
      }
      Dispatcher runningDispatcher = runningClient.dispatcher();
      List runningCalls;
      synchronized (runningDispatcher) {
         runningCalls = runningDispatcher.runningCalls();
      }
      for (Call call : (List<Call>) runningCalls) {
         call.cancel();
      }
   }
}
