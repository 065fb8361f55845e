package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zhui.client2736040.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * The pages of a module page's slideshow: each slide's image; a tap opens the slide's action.
 */
public final class PageAdapter
{
  private ModulePageLayout layout;
  private ArrayList slides;
  private View[] views;

  public PageAdapter(ModulePageLayout layout, ArrayList slides)
  {
    this.layout = layout;
    this.slides = slides;
    this.views = new View[slides.size()];
  }

  /** The page at position, made once (a page is in one frame at a time). */
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (this.views[position] == null)
    {
      ModuleGroup slide = (ModuleGroup)this.slides.get(position);
      ImageView image = new ImageView(this.layout.getContext());
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      new ImageLoader().loadImage(this.layout.getContext(), slide.icon, image, null, 0, 0, null, 0);
      image.setOnClickListener(new SlideClickListener(this.layout, slide));
      this.views[position] = image;
    }
    return this.views[position];
  }
}
