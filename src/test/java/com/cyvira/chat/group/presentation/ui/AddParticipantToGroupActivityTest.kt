package com.cyvira.chat.group.presentation.ui

import android.view.inputmethod.EditorInfo
import backend.BackendState
import backend.User
import com.cyvira.android.launcher.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

/** Makes [count] new users that [user] follows, and gives how many friends [user] then has. */
fun addFriends(state: BackendState, user: String, count: Int): Int {
    // Each extra user gets a key from "user-extra0" up to "user-extra{count-1}", so count 20 makes
    // user-extra0 to user-extra19, and [user] follows each of them.
    repeat(count) {
        state.users["user-extra$it"] = User("user-extra$it", "Extra $it", "extra_$it", null)
        state.follows.add(user to "user-extra$it")
    }
    // distinct counts a user who both follows and is followed only once; with 2 friends before and
    // count 20, the result is 22.
    return (state.following(user) + state.followers(user)).distinct().size
}

@RunWith(RobolectricTestRunner::class)
class AddParticipantToGroupActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun twoPickedFriendsAndANameMakeAGroupThatInvitesThem() {
        val driver = AppDriver()
        driver.start(AddParticipantToGroupActivity::class.java.name)
        assertTrue(driver.settleUntil(15000) { "chen_li" in driver.texts() })
        driver.step("click benbuilds")
        driver.step("click id:btn_next")
        // One picked friend is not enough: next leaves the picker open, and only after the second
        // pick does it open EditGroupActivity, which the cast below requires.
        assertEquals(AddParticipantToGroupActivity::class.java.name, driver.current!!.javaClass.name)
        driver.step("click chen_li")
        driver.step("click id:btn_next")
        val edit = driver.current as EditGroupActivity
        assertTrue(driver.texts().containsAll(listOf("benbuilds", "chen_li")))

        driver.step("click id:tv_group_name")
        driver.step("type id:edittext_group_name=Raid Night")
        // Sends the keyboard's done action straight to the name field, as the done key would,
        // before the invite is sent.
        edit.binding.edittextGroupName.onEditorAction(EditorInfo.IME_ACTION_DONE)
        driver.step("click id:btn_send_invite")
        assertTrue(driver.settleUntil(15000) { edit.isFinishing })
        val group = backend.state.conversations.single { it.title == "Raid Night" }
        // The creator is the only participant; the two picked friends appear only as keys of the
        // invited map.
        assertEquals(listOf("user-asha"), group.participants)
        assertEquals(setOf("user-ben", "user-chen"), group.invited.keys)
    }

    @Test
    fun pagesOfTheSameSizeKeepLoadingAsTheListScrolls() {
        val friends = addFriends(backend.state, "user-asha", 20)
        val driver = AppDriver()
        driver.start(AddParticipantToGroupActivity::class.java.name)
        val screen = driver.current as AddParticipantToGroupActivity
        repeat(3) { driver.step("scroll id:participant_list") }
        // The wait ends once the view model holds exactly as many participants as addFriends
        // reported, so every page has been loaded.
        assertTrue(driver.settleUntil(15000) { screen.viewModel.participants.size == friends })
    }
}
