// Stand-in for Facebook's login (the Facebook app or web dialog that LoginManager opens) and its
// Graph API "me" call on graph.facebook.com, neither of which is reachable under Robolectric.
// Robolectric shadows, named in robolectric.properties, answer for the test account set here: the
// login hands its result back through the CallbackManager as the login activity would, and "me"
// answers the fields asked for.
package signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.ActivityResultRegistryOwner;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.login.LoginManager;
import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

public final class FacebookSignInStandIn {
    /** The Facebook account that logs in; the user closes the login dialog when [cancelled]. */
    public static String accountId = "10203040506070809";
    public static String accountName = "Fb Tester";
    public static String accountEmail = "fb.tester@facebook.example";
    /** Facebook's birthday format, MM/dd/yyyy. */
    public static String accountBirthday = "05/17/1998";
    public static boolean cancelled = false;

    private FacebookSignInStandIn() {}

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** LoginManager: the login dialog grants the permissions asked for, or is closed. */
    @Implements(LoginManager.class)
    public static class ShadowLoginManager {
        /**
         * No activity or dialog opens and the owner argument is ignored, unlike the SDK: the
         * result is built here at once, grants every permission asked for and declines none, and
         * reaches the CallbackManager on a later pass of the main looper.
         */
        @Implementation
        protected void logInWithReadPermissions(ActivityResultRegistryOwner owner, CallbackManager callbackManager,
                                                Collection<String> permissions) {
            String appId = FacebookSdk.getApplicationId();
            LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK,
                    new HashSet<>(permissions), DefaultAudience.FRIENDS, "rerequest", appId, UUID.randomUUID().toString());
            Intent data = null;
            int resultCode = Activity.RESULT_CANCELED;
            if (!cancelled) {
                AccessToken token = new AccessToken("access-token-" + accountId, appId, accountId, permissions,
                        null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
                data = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
                resultCode = Activity.RESULT_OK;
            }
            Intent result = data;
            int code = resultCode;
            onMain(() -> callbackManager.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), code, result));
        }
    }

    /** GraphRequest: "me" answers the logged-in account's fields that were asked for. */
    @Implements(GraphRequest.class)
    public static class ShadowGraphRequest {
        @RealObject
        private GraphRequest request;

        /**
         * No request goes over the network, and null is returned where the SDK returns a running
         * task. Only "me" with a token for accountId gets an answer; every other path or token
         * gets the OAuth error, and the callback runs later on the main looper.
         */
        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            GraphResponse response;
            AccessToken token = request.getAccessToken();
            if ("me".equals(request.getGraphPath()) && token != null && token.getUserId().equals(accountId)) {
                JSONObject me = me(request.getParameters());
                response = new GraphResponse(request, null, me.toString(), me);
            } else {
                response = new GraphResponse(request, null, new FacebookRequestError(190, "OAuthException", "Invalid OAuth access token."));
            }
            GraphRequest.Callback callback = request.getCallback();
            if (callback != null) onMain(() -> callback.onCompleted(response));
            return null;
        }

        private static JSONObject me(Bundle parameters) {
            String fields = parameters.getString("fields", "id,name");
            JSONObject me = new JSONObject();
            try {
                for (String field : fields.split(",")) {
                    // Modifiers such as .type(...) or {...} are cut off, so picture gives the same
                    // answer whatever size is asked.
                    String name = field.trim().split("[.{]")[0];
                    switch (name) {
                        case "id": me.put("id", accountId); break;
                        case "name": me.put("name", accountName); break;
                        case "first_name": me.put("first_name", accountName.split(" ")[0]); break;
                        case "email": if (accountEmail != null) me.put("email", accountEmail); break;
                        case "birthday": me.put("birthday", accountBirthday); break;
                        case "picture":
                            JSONObject data = new JSONObject().put("is_silhouette", false).put("height", 200).put("width", 200)
                                    .put("url", "https://graph.facebook.example/" + accountId + "/picture?type=large");
                            me.put("picture", new JSONObject().put("data", data));
                            break;
                        default: break;
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return me;
        }
    }
}
