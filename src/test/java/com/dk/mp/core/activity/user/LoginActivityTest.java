/*
 * Runs the login screen against the BackendTest server. A good password stores the login, the
 * user_info response and the user's roles. It also sets the push tags, sends the refresh
 * broadcasts and signs into the chat service. A wrong password shows an error toast and stores
 * nothing. The tests also cover blank input and the show-password toggle. open() builds the screen
 * first and fills the two fields afterwards, so any saved login shown at startup is overwritten.
 */
package com.dk.mp.core.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dk.mp.core.R;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.test.BackendTest;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.ImApplication;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends BackendTest {
	private LoginActivity open(String uid, String psw) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.uid)).setText(uid);
		((EditText) a.findViewById(R.id.psw)).setText(psw);
		return a;
	}

	@Test
	public void rightPasswordSavesTheLoginAndTellsTheApp() throws Exception {
		LoginActivity a = open("t001", "123456");
		a.findViewById(R.id.ok).performClick();
		waitFor(a::isFinishing);
		CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(a);
		assertEquals("t001", helper.getLoginMsg().getUid());
		assertEquals("123456", helper.getLoginMsg().getPsw());
		// The whole server response is saved under "user_info"; for t001 its data holds 18 apps.
		JSONObject data = new JSONObject(helper.getValue("user_info")).getJSONObject("jsonp").getJSONObject("data");
		assertEquals(18, data.getJSONArray("apps").length());
		assertEquals("1", helper.getUser().getRoles());
		// JPushInterface.tags is read as a static field, and after login it holds only the role
		// "1".
		assertEquals(Collections.singleton("1"), JPushInterface.tags);
		List<String> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.map(Intent::getAction).collect(Collectors.toList());
		// containsAll is used, so the check ignores order and any other broadcasts sent.
		assertTrue(sent.containsAll(List.of("action.refreshApp", "user", "apps")));
		// The chat login finishes later than the screen closes, so both user checks poll.
		waitFor(() -> "cssttct001".equals(ImApplication.getInstance().getUserName()));
		waitFor(() -> "cssttct001".equals(EMChatManager.getInstance().getCurrentUser()));
		assertEquals("123456", ImApplication.getInstance().getPassword());
	}

	@Test
	public void wrongPasswordShowsLoginError() {
		// A saved login fills both fields at startup, as the next two asserts show.
		new CoreSharedPreferencesHelper(RuntimeEnvironment.getApplication()).setLoginMsg("s001", "654321");
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("s001", ((EditText) a.findViewById(R.id.uid)).getText().toString());
		assertEquals("654321", ((EditText) a.findViewById(R.id.psw)).getText().toString());
		((EditText) a.findViewById(R.id.psw)).setText("123456");
		a.findViewById(R.id.ok).performClick();
		String error = a.getString(R.string.login_error);
		waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		// A failed login writes no "user_info" value at all.
		assertNull(new CoreSharedPreferencesHelper(a).getValue("user_info"));
	}

	@Test
	public void emptyFieldAsksForInput() {
		// A password of one space counts as empty input. The toast shows at once, before any
		// request.
		LoginActivity a = open("t001", " ");
		a.findViewById(R.id.ok).performClick();
		assertEquals(a.getString(R.string.nullInputLabel), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}

	@Test
	public void showPasswordToggles() {
		LoginActivity a = open("", "");
		TextView toggle = a.findViewById(R.id.showPwsText);
		EditText psw = a.findViewById(R.id.psw);
		// Each click swaps the label and the input type. Showing uses the visible-password
		// variation, and hiding goes back to class text plus password.
		toggle.performClick();
		assertEquals("隐藏密码", toggle.getText().toString());
		assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, psw.getInputType());
		toggle.performClick();
		assertEquals("显示密码", toggle.getText().toString());
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, psw.getInputType());
	}
}
