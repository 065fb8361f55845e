/*
 * Builds a form screen from a server-sent field list and keeps each field's view bound to its
 * description. init hooks result handling and state saving into the activity, then posts build.
 * build lays out a label and a control per field, records text boxes and spinners as bindings, and
 * links spinners to the fields they drive. A result that arrives before build finishes is stored
 * through the static setters and replayed once the fields exist; after that, handleActivityResult
 * copies string extras into matching text boxes. Listener classes read the form's state through
 * the static getters.
 */
package cn.zhui.client2736040.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionApi;
import unnamed.ActionBinding;
import unnamed.ActionItem;
import unnamed.FormField;
import unnamed.ActionSpinnerListener;
import unnamed.ActionViewCheckListener;
import unnamed.ActionViewStateSaver;
import unnamed.ActivityResultHandler;
import unnamed.CatalogOption;
import unnamed.ImageViewClickListener;
import unnamed.ShareResponse;

import java.util.ArrayList;

/**
 * A form the server describes (action type 3, extra "ApiFormShowList"): a text box, spinner, group
 * of check boxes or image per field. A spinner with a target refills the target from the catalog
 * (ActionSpinnerListener). Typed text and spinner choices are saved with the activity's state
 * (ActionViewStateSaver); a result of a launched screen fills the fields its extras name.
 */
public final class ActionView extends ScrollView
{
  public final Handler handler = new Handler();
  private BaseActivity activity;
  private ActionItem actionItem;
  private ArrayList checkedValues = new ArrayList();
  /**
   * Only text and spinner fields get a binding, in form order; check boxes and images have none,
   * so target linking and result filling never see them.
   */
  private ArrayList bindings = new ArrayList();
  private boolean viewReady;
  /**
   * A boxed Boolean, false at start; together with the three fields below it holds a result that
   * came in before build ran.
   */
  private Boolean pendingResult = false;
  private int pendingRequestCode;
  private int pendingResultCode;
  private Intent pendingData;

  public ActionView(BaseActivity activity)
  {
    super(activity);
  }

  public void init(final BaseActivity activity, ActionItem actionItem, final ShareResponse form)
  {
    this.activity = activity;
    this.actionItem = actionItem;
    // Both hooks are installed before build is posted, so a result or a state save during that gap
    // already reaches this view.
    activity.resultCallback = new ActivityResultHandler(this);
    activity.stateSaver = new ActionViewStateSaver(this);
    activity.setTitleText(form.title, null);
    // built once the activity has started, so a result delivered on a recreate waits for it
    this.handler.post(() -> build(form, activity.savedState));
  }

  private void build(ShareResponse form, Bundle saved)
  {
    LinearLayout layout = new LinearLayout(this.activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    addView(layout);
    for (int i = 0; i < form.fields.size(); i++)
    {
      FormField item = (FormField)form.fields.get(i);
      TextView label = new TextView(this.activity);
      label.setText(item.title);
      layout.addView(label);
      if (item.type.equals("text"))
      {
        EditText edit = new EditText(this.activity);
        // Saved text replaces the field's default value only when the bundle holds a key equal to
        // this field's name.
        edit.setText(saved != null && saved.containsKey(item.name) ? saved.getString(item.name) : item.value);
        layout.addView(edit);
        this.bindings.add(new ActionBinding(item, edit));
      }
      else if (item.type.equals("spinner"))
      {
        Spinner spinner = new Spinner(this.activity);
        // Spinner entries are the option names in their original order, so a selected position
        // indexes straight into item.options.
        String[] names = new String[item.options.size()];
        for (int j = 0; j < names.length; j++)
          names[j] = ((CatalogOption)item.options.get(j)).name;
        ArrayAdapter adapter = new ArrayAdapter(this.activity, R.layout.form_spinner_item, names);
        adapter.setDropDownViewResource(R.layout.form_spinner_item);
        spinner.setAdapter(adapter);
        // a spinner filled from a catalog gets its saved choice once refilled (ActionSpinnerListener)
        if (saved != null && item.catalogId.equals(""))
          spinner.setSelection(saved.getInt(item.name));
        layout.addView(spinner);
        this.bindings.add(new ActionBinding(item, spinner));
      }
      else if (item.type.equals("check"))
      {
        for (int j = 0; j < item.options.size(); j++)
        {
          // Each box is tagged with its own option, and each gets its own listener bound to the
          // field, so a change can be traced to both the option and the field.
          CheckBox box = new CheckBox(this.activity);
          box.setText(((CatalogOption)item.options.get(j)).name);
          box.setTag(item.options.get(j));
          box.setOnCheckedChangeListener(new ActionViewCheckListener(this, item));
          layout.addView(box);
        }
      }
      else if (item.type.equals("image"))
      {
        ImageView image = new ImageView(this.activity);
        this.activity.imageLoader.loadImage(this.activity, ActionApi.getSourceImageUrl(this.activity, "Image", item.sourceId), image, this.activity.defaultImage, 0, 0, null, 0);
        image.setOnClickListener(new ImageViewClickListener(this, item));
        layout.addView(image);
      }
    }
    // Pairs every binding with each binding whose name equals its target, using n×n comparisons
    // for n bindings. The source view is cast to Spinner, so only spinner fields may name a target
    // that exists. A target that matches no name leaves the spinner without a listener.
    for (int i = 0; i < this.bindings.size(); i++)
    {
      ActionBinding source = (ActionBinding)this.bindings.get(i);
      for (int j = 0; j < this.bindings.size(); j++)
        if (((ActionBinding)this.bindings.get(j)).item.name.equals(source.item.target))
          ((Spinner)source.view).setOnItemSelectedListener(new ActionSpinnerListener(this, (ActionBinding)this.bindings.get(j), source));
    }
    // Marks the fields as built; a stored result is replayed only after this point, so it finds
    // the bindings it fills.
    this.viewReady = true;
    if (this.pendingResult)
      new ActivityResultHandler(this).onActivityResult(this.pendingRequestCode, this.pendingResultCode, this.pendingData);
  }

  /** A result of a launched screen: each string extra named like a text field fills that field. */
  public void handleActivityResult(int requestCode, int resultCode, Intent data)
  {
    for (int i = 0; i < this.bindings.size(); i++)
    {
      ActionBinding binding = (ActionBinding)this.bindings.get(i);
      // Only text boxes are filled. A field whose name is not among the extras keeps its current
      // text.
      if (binding.view instanceof EditText && data.hasExtra(binding.item.name))
        ((EditText)binding.view).setText(data.getStringExtra(binding.item.name));
    }
  }

  /**
   * Static accessors through which the listener and handler classes work on this form's state.
   */
  public static BaseActivity getActivity(ActionView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(ActionView view)
  {
    return view.actionItem;
  }

  public static ArrayList getCheckedValues(ActionView view)
  {
    return view.checkedValues;
  }

  public static ArrayList getBindings(ActionView view)
  {
    return view.bindings;
  }

  public static boolean isViewReady(ActionView view)
  {
    return view.viewReady;
  }

  public static void setPendingResult(ActionView view, Boolean pending)
  {
    view.pendingResult = pending;
  }

  public static void setPendingRequestCode(ActionView view, int requestCode)
  {
    view.pendingRequestCode = requestCode;
  }

  public static void setPendingResultCode(ActionView view, int resultCode)
  {
    view.pendingResultCode = resultCode;
  }

  public static void setPendingData(ActionView view, Intent data)
  {
    view.pendingData = data;
  }
}
