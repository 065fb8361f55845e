package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2736040.view.ModulePageView;
import server.HomeApi;
import server.LocalServer;
import unnamed.InnerItem;
import unnamed.ModulePage;

/** Open a module page from a home module; its load error and its action menu. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest
{
  @Before
  public void setUp()
  {
    LocalServer.start();
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "module-test").commit();
  }

  /** The newest dialog other than the loading dialog and than shown. */
  private static AlertDialog dialogAfter(AlertDialog shown) throws Exception
  {
    return await(() -> ((ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog) || (ShadowAlertDialog.getLatestAlertDialog() == shown)) ? null : ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void homeModuleOpensModulePage() throws Exception
  {
    final main home = Robolectric.buildActivity(main.class).setup().get();
    // the "Services" module holds several actions: its default one opens with the group as InnerItem
    View services = await(() -> find(main.getModuleBuilder(home), "Services"));
    ((View)services.getParent()).performClick();
    Intent intent = await(() -> shadowOf(home).getNextStartedActivity());
    assertEquals("Services", ((InnerItem)intent.getSerializableExtra("InnerItem")).moduleGroup.title);
    assertEquals("Services", ((ModulePage)intent.getSerializableExtra("ModulePage")).title);

    final BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    assertEquals("Services", ((TextView)page.findViewById(R.id.base_title)).getText().toString());
    final ModulePageView view = (ModulePageView)page.slideLayout.getChildAt(0);
    assertNotNull(find(view, "About"));

    // a reload with the server down offers retry; with the server back the retry loads the page
    LocalServer.stop();
    View shown = view.getChildAt(0);
    page.findViewById(R.id.base_reload).performClick();
    AlertDialog error = dialogAfter(null);
    LocalServer.start();
    error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    await(() -> view.getChildAt(0) != shown ? view : null);
    assertNotNull(find(view, "About"));

    // a failure answered with actions shows them as the action menu; picking one launches it
    JSONObject stored = HomeApi.state.getJSONObject("pages").getJSONObject("3");
    stored.put("StatusInfo", new JSONObject("{\"success\":false,\"message\":\"Log in first\",\"actions\":[{\"title\":\"News\",\"actionType\":1,\"moduleUrl\":\"/action/ModulePage.aspx\",\"actionParam\":\"PageID=2\"}]}"));
    try
    {
      page.findViewById(R.id.base_reload).performClick();
      AlertDialog menu = dialogAfter(error);
      assertEquals("Log in first", shadowOf(menu).getTitle().toString());
      assertEquals("Retry", shadowOf(menu).getItems()[1].toString());
      shadowOf(menu).clickOnItem(0);
      Intent news = await(() -> shadowOf(page).getNextStartedActivity());
      assertEquals("News", ((ModulePage)news.getSerializableExtra("ModulePage")).title);
    }
    finally
    {
      stored.remove("StatusInfo");
    }
  }
}
