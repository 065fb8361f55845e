/*
 * Builds a multiple-choice list of the pictures in one media-store bucket and returns the ticked
 * ones to the caller. init queries the external image store for the bucket named by the CoverInfo
 * extra and keeps image IDs and display names in matching order. It then pre-ticks the rows
 * already found in the incoming SelectedPics list. onClick walks the same indices to build the
 * answer, and selected maps an image ID back to its existing entry.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.CoverInfo;
import unnamed.PicEntry;

import java.util.ArrayList;

/**
 * The picture picker (200007): the pictures of the intent's album (CoverInfo) by name, those of
 * SelectedPics ticked; done answers 50000 with the ticked ones as SelectedPics (kept entries keep
 * their upload state) and the add cell last.
 */
public class PicPickerView extends LinearLayout implements View.OnClickListener
{
  private BaseActivity activity;
  private ListView listView;
  private ArrayList imageIds = new ArrayList();
  /**
   * The list read from the intent; selected searches it.
   */
  private ArrayList selectedPics;

  public PicPickerView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity)
  {
    this.activity = activity;
    setOrientation(VERTICAL);
    activity.setTitleText(activity.getString(R.string.pic_picker_title), null);
    // SelectedPics must be present, because selected iterates it without a null check.
    selectedPics = activity.getIntent().getParcelableArrayListExtra("SelectedPics");
    ArrayList names = new ArrayList();
    // The rows are sorted by _ID, so row i, imageIds[i] and names[i] describe the same image;
    // onClick relies on that index match.
    Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME }, MediaStore.Images.Media.BUCKET_ID + "=?", new String[] { ((CoverInfo)activity.getIntent().getSerializableExtra("CoverInfo")).bucketId }, MediaStore.Images.Media._ID);
    while (cursor.moveToNext())
    {
      imageIds.add(cursor.getLong(0));
      names.add(cursor.getString(1));
    }
    cursor.close();
    listView = new ListView(activity);
    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_multiple_choice, names));
    for (int i = 0; i < imageIds.size(); i++)
      listView.setItemChecked(i, selected((Long)imageIds.get(i)) != null);
    addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    Button done = new Button(activity);
    done.setText(R.string.common_ok);
    done.setOnClickListener(this);
    addView(done);
  }

  public void onClick(View v)
  {
    ArrayList pics = new ArrayList();
    for (int i = 0; i < imageIds.size(); i++)
      if (listView.isItemChecked(i))
        pics.add(selected((Long)imageIds.get(i)) != null ? selected((Long)imageIds.get(i)) : new PicEntry(1, (Long)imageIds.get(i)));
    // The add cell is appended even when nothing is ticked, so the answer always holds at least
    // one entry.
    pics.add(new PicEntry(3, 0));
    activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
    activity.finish();
  }

  /** The entry of SelectedPics showing that picture, null when none. */
  private PicEntry selected(long imageId)
  {
    // A linear scan, so checking n images against m entries costs up to n·m comparisons. If an ID
    // appears twice, the first entry wins.
    for (int i = 0; i < selectedPics.size(); i++)
      if (((PicEntry)selectedPics.get(i)).imageId == imageId)
        return (PicEntry)selectedPics.get(i);
    return null;
  }
}
