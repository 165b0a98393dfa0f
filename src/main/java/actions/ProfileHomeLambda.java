/*
 * Supplies two deferred actions to the profile home fragment through one Function0, and the type
 * given at construction chooses between them. Type 0 resolves the profile's user id. It takes the
 * fragment's "user_id" argument first and the hosting activity's intent extra second. Any other
 * type asks the fragment's profile info view model to fetch that profile. Type 0 returns a String
 * or null while other types return Unit, so each caller must cast the result to match the type it
 * built.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import com.cyvira.userprofilev2.profilehome.presentation.ProfileHomeFragment;
import com.cyvira.userprofilev2.profileinfo.presentation.viewmodel.ProfileInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileHomeLambda implements Function0 {
    public final int type;
    public final ProfileHomeFragment fragment;

    public ProfileHomeLambda(ProfileHomeFragment profileHomeFragment, int type) {
        this.type = type;
        this.fragment = profileHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Any value other than 0, such as 1 or -1, lands in the default fetch branch.
        switch (this.type) {
            case 0: {
                String tag = ProfileHomeFragment.TAG;
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    String userId = arguments.getString("user_id");
                    if (userId != null) {
                        return userId;
                    }
                }
                // falls back to the redirection extra of the hosting activity
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        return intent.getStringExtra("redirectionDataKey");
                    }
                }
                // Null means neither source gave an id: there were no arguments or no "user_id"
                // key, and there was no activity or intent.
                return null;
            }
            default: {
                String tag = ProfileHomeFragment.TAG;
                ProfileInfoViewModel profileInfoViewModel = this.fragment.getProfileInfoViewModel();
                String userId = this.fragment.getUserId();
                // A null id becomes "" so the fetch still runs rather than being skipped.
                if (userId == null) {
                    userId = "";
                }
                profileInfoViewModel.fetchProfileInfo(userId);
                return Unit.INSTANCE;
            }
        }
    }
}
