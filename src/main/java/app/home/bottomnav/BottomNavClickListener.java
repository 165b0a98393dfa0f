/*
 * Routes a bottom-navigation tap to the one tab this listener was built for. The helper and a
 * fixed index are stored at construction, and onClick switches on that index. Play, Connect, Chat
 * and Profile are selected through the helper's selectTab. Quick is handed straight to its
 * tab-change callback. Chat and Profile check the login state first, and logged-out users get a
 * HOME redirect tagged with the tab's name.
 */
package app.home.bottomnav;

import android.view.View;

import com.cyvira.android.presentation.home.ui.bottomNav.NostraBottomUiHelper;
import com.cyvira.common.presentation.bottomnavbar.NostraBottomNavTab;
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel;
import com.cyvira.common.redirection_manager.NostraRedirectionManager;
import com.cyvira.common.redirection_manager.RedirectionConstants;
import com.cyvira.common.utils.UserLoginStateManager;

public final class BottomNavClickListener implements View.OnClickListener{

    // 0 = Play, 1 = Connect, 2 = Quick, 3 = Chat, anything else = Profile
    public final int tabIndex;
    public final NostraBottomUiHelper bottomUiHelper;

    /**
     * The index never changes, so each tab view needs its own listener instance.
     */
    public BottomNavClickListener(NostraBottomUiHelper nostraBottomUiHelper, int i) {
        this.tabIndex = i;
        this.bottomUiHelper = nostraBottomUiHelper;
    }

    @Override
    public final void onClick(View v) {
        switch (this.tabIndex) {
            case 0:
                NostraBottomNavTab.Play play = new NostraBottomNavTab.Play();
                this.bottomUiHelper.selectTab(play);
                break;
            case 1:
                NostraBottomNavTab.Connect connect = new NostraBottomNavTab.Connect();
                this.bottomUiHelper.selectTab(connect);
                break;
            case 2:
                this.bottomUiHelper.bottomTabChangeListener.invoke(new NostraBottomNavTab.Quick());
                break;
            case 3:
                // Logged-out users are redirected instead of opening the tab
                if (UserLoginStateManager.isLoggedIn()) {
                    this.bottomUiHelper.selectTab(new NostraBottomNavTab.Chat());
                } else {
                    NostraRedirectionManager.delegateRedirect(this.bottomUiHelper.activity, new NostraRedirectionDataModel(RedirectionConstants.ScreenName.HOME, "CHAT"));
                }

                break;
            // Any index outside 0 to 3, negatives included, lands here; for example, tabIndex 7
            // opens Profile.
            default:
                if (UserLoginStateManager.isLoggedIn()) {
                    this.bottomUiHelper.selectTab(new NostraBottomNavTab.Profile());
                } else {
                    NostraRedirectionManager.delegateRedirect(this.bottomUiHelper.activity, new NostraRedirectionDataModel(RedirectionConstants.ScreenName.HOME, "PROFILE"));
                }

                break;
        }
    }
}
