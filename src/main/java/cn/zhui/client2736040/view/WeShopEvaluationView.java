/*
 * Builds the evaluation form: a text field watched by CommentTextWatcher, a picture grid, a pick
 * button and submit. It also takes over the activity's result callback, so a picked picture comes
 * back through EvaluationPicResultHandler. load queries MediaStore for the bucket ids of the
 * device's images and keeps one CoverInfo for each distinct id. Helpers in other classes work on
 * coverInfos, selectedPics and uploadedPics through the static accessors. init must run first,
 * because load and the accessors use the views it looks up.
 */
package cn.zhui.client2736040.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.EvaluationPicResultHandler;
import unnamed.CommentTextWatcher;
import unnamed.CoverInfo;
import unnamed.DismissDialogListener;
import unnamed.PicGridAdapter;
import unnamed.PicPickClickListener;
import unnamed.RefreshCallback;
import unnamed.SubmitClickListener;

import java.util.ArrayList;

/**
 * The evaluation (200010): a text of up to 140 characters and pictures of the device, each uploaded
 * as soon as it is picked. Submit finishes the order that actionParam names (answer 60235) or,
 * for a comment action (isComment), stores the review (answer 222).
 */
public class WeShopEvaluationView extends RelativeLayout
{
  private BaseActivity activity;
  private ActionItem actionItem;
  private Handler handler = new Handler();
  private InputMethodManager inputMethodManager;
  // the albums of the device's pictures
  private ArrayList coverInfos = new ArrayList();
  // the grid's cells (PicEntry), the add cell last
  private ArrayList selectedPics = new ArrayList();
  // the answers (PicGroup) of the finished uploads
  private ArrayList uploadedPics = new ArrayList();
  /**
   * Null until a helper sets it through setPicAdapter.
   */
  private PicGridAdapter picAdapter;
  private GridView picGrid;
  private View singlePicView;
  private View contentLayout;
  private EditText commentEdit;
  private TextView remainingCountView;

  public WeShopEvaluationView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    LayoutInflater.from(activity).inflate(R.layout.weshop_evaluation, this);
    inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    picGrid = (GridView)findViewById(R.id.pic_grid);
    singlePicView = findViewById(R.id.evaluation_pick);
    contentLayout = findViewById(R.id.evaluation_content);
    commentEdit = (EditText)findViewById(R.id.evaluation_text);
    remainingCountView = (TextView)findViewById(R.id.evaluation_count);
    commentEdit.addTextChangedListener(new CommentTextWatcher(this));
    // Setting the text goes through the watcher added just above, so the remaining-count view is
    // filled before the user types.
    commentEdit.setText("");
    singlePicView.setOnClickListener(new PicPickClickListener(this));
    findViewById(R.id.evaluation_submit).setOnClickListener(new SubmitClickListener(this, actionItem));
    // Picked pictures come back as activity results, so that handler has to be in place before the
    // pick button can be used.
    activity.resultCallback = new EvaluationPicResultHandler(this);
    load(this, actionItem);
  }

  /**
   * Shows the action's title, whose reload finds the pictures again, and finds the albums of the
   * device's pictures.
   */
  public static void load(WeShopEvaluationView view, ActionItem actionItem)
  {
    view.actionItem = actionItem;
    view.activity.setTitleText(actionItem.title, new RefreshCallback(view));
    // Cleared first, so a reload through the title does not add each album a second time.
    view.coverInfos.clear();
    // Sorted by BUCKET_ID, so equal ids sit next to each other and one pass can spot each new
    // album by comparing it with the previous row.
    Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.BUCKET_ID }, null, null, MediaStore.Images.Media.BUCKET_ID);
    // last starts as null, so the first row always counts, since equals(null) is false. Example:
    // the ids A, A, B, C, C give three CoverInfos. The update runs after the body, so last always
    // holds the row just checked.
    for (String last = null; cursor.moveToNext(); last = cursor.getString(0))
      if (!cursor.getString(0).equals(last))
        view.coverInfos.add(new CoverInfo(cursor.getString(0)));
    // The cursor is closed once every row has been read.
    cursor.close();
  }

  public static ActionItem getLoadParams(WeShopEvaluationView view)
  {
    return view.actionItem;
  }

  /** The query of the action (the order, or the shop of a review) that submit sends along. */
  public static String getOrderParams(WeShopEvaluationView view)
  {
    return view.actionItem.actionParam;
  }

  /** The file of the device's picture with that media id. */
  public static String getImagePath(WeShopEvaluationView view, long imageId)
  {
    // Selects the DATA column of the single row whose _ID equals imageId, passing the id as a
    // selection argument rather than inside the query text.
    Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?", new String[] { String.valueOf(imageId) }, null);
    cursor.moveToFirst();
    // The path is read from the first row that moveToFirst positioned on.
    String path = cursor.getString(0);
    cursor.close();
    return path;
  }

  /** Something to submit: a text or an uploaded picture. */
  public static boolean canSubmit(WeShopEvaluationView view)
  {
    // Example: empty text and one finished upload gives true; empty text and no uploads gives
    // false. Pictures that are picked but still uploading do not count.
    return (view.commentEdit.getText().length() > 0) || (view.uploadedPics.size() > 0);
  }

  public static BaseActivity getActivity(WeShopEvaluationView view)
  {
    return view.activity;
  }

  public static Handler getHandler(WeShopEvaluationView view)
  {
    return view.handler;
  }

  public static InputMethodManager getInputMethodManager(WeShopEvaluationView view)
  {
    return view.inputMethodManager;
  }

  public static ArrayList getCoverInfos(WeShopEvaluationView view)
  {
    return view.coverInfos;
  }

  public static ArrayList getSelectedPics(WeShopEvaluationView view)
  {
    return view.selectedPics;
  }

  /**
   * Swaps the whole list, so anything still holding the old list no longer sees changes.
   */
  public static void setSelectedPics(WeShopEvaluationView view, ArrayList selectedPics)
  {
    view.selectedPics = selectedPics;
  }

  public static ArrayList getUploadedPics(WeShopEvaluationView view)
  {
    return view.uploadedPics;
  }

  public static PicGridAdapter getPicAdapter(WeShopEvaluationView view)
  {
    return view.picAdapter;
  }

  public static void setPicAdapter(WeShopEvaluationView view, PicGridAdapter picAdapter)
  {
    view.picAdapter = picAdapter;
  }

  public static GridView getPicGrid(WeShopEvaluationView view)
  {
    return view.picGrid;
  }

  public static View getSinglePicView(WeShopEvaluationView view)
  {
    return view.singlePicView;
  }

  public static View getContentLayout(WeShopEvaluationView view)
  {
    return view.contentLayout;
  }

  public static EditText getCommentEdit(WeShopEvaluationView view)
  {
    return view.commentEdit;
  }

  public static TextView getRemainingCountView(WeShopEvaluationView view)
  {
    return view.remainingCountView;
  }

  public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message)
  {
    // The dialog has a single OK button, whose click goes to DismissDialogListener.
    new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DismissDialogListener(view)).show();
  }
}
