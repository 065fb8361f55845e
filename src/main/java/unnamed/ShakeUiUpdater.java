/*
 * Fills the shake view's result layout from its current item on the UI thread, after ShakeLoadTask
 * has stored the item. The item type picks one of four layouts: 11, 12, 18 or 19. Each branch
 * loads images through the host activity's image loader, sets texts and attaches a click listener
 * that launches the item's first action. The result layout is then shown and the loading flag
 * cleared, but only when an item is present.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.CShakeView;

public final class ShakeUiUpdater
  implements Runnable
{

  public ShakeUiUpdater(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public final void run() {
	  // With no item nothing changes, and the loading flag set by ShakeLoadTask stays set.
	  if (CShakeView.getItem(shakeView) != null){
	      switch (CShakeView.getItemType(shakeView))
	      {
	      case 11:
	        // Type 11 shows an article: its image at the view's square image size, its title, and
	        // its summary prefixed with the shake_summary_prefix string.
	        CShakeView.getHostActivity(shakeView).imageLoader.loadImage(CShakeView.getHostActivity(shakeView), ActionApi.buildImageUrl(CShakeView.getHostActivity(shakeView), CShakeView.getItem(shakeView).detail.article.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)), CShakeView.getType11Image(shakeView), CShakeView.getHostActivity(shakeView).defaultImage, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
	        CShakeView.getType11Title(shakeView).setText(CShakeView.getItem(shakeView).detail.article.title);
	        CShakeView.getType11Text(shakeView).setText(CShakeView.getHostActivity(shakeView).getString(R.string.shake_summary_prefix) + CShakeView.getItem(shakeView).detail.article.summary);
	        // Each listener is created per update and holds this updater, so a click reads
	        // whatever item is current when it happens.
	        CShakeView.getType11Layout(shakeView).setOnClickListener(new ShakeArticleClickListener(this));
	        break;
	      case 12:
	        // Post icons use a 32 dp square converted by DensityUtil.dipToPx, not the view's image
	        // size, with the activity's default icon as placeholder.
	        int iconSize = DensityUtil.dipToPx(CShakeView.getHostActivity(shakeView), 32.0F);
	        CShakeView.getHostActivity(shakeView).imageLoader.loadImage(CShakeView.getHostActivity(shakeView), ActionApi.buildImageUrl(CShakeView.getHostActivity(shakeView), CShakeView.getItem(shakeView).detail.post.iconUrl, iconSize, iconSize), CShakeView.getType12Icon(shakeView), CShakeView.getHostActivity(shakeView).defaultIcon, iconSize, iconSize, null, 0);
	        // The author gets a trailing colon, so an author "abc" shows as "abc:".
	        CShakeView.getType12Name(shakeView).setText(CShakeView.getItem(shakeView).detail.post.author + ":");
	        CShakeView.getType12Text(shakeView).setText(CShakeView.getItem(shakeView).detail.post.text);
	        // An empty post image URL hides the image view. Otherwise the view is made visible and
	        // the image is loaded.
	        if (!CShakeView.getItem(shakeView).detail.post.imageUrl.equals("")) {
	          CShakeView.getType12Image(shakeView).setVisibility(View.VISIBLE);
	          CShakeView.getHostActivity(shakeView).imageLoader.loadImage(CShakeView.getHostActivity(shakeView), ActionApi.buildImageUrl(CShakeView.getHostActivity(shakeView), CShakeView.getItem(shakeView).detail.post.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)), CShakeView.getType12Image(shakeView), CShakeView.getHostActivity(shakeView).defaultImage, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
	        } else {
	          CShakeView.getType12Image(shakeView).setVisibility(View.GONE);
	        }

	        CShakeView.getType12Layout(shakeView).setOnClickListener(new ShakePostClickListener(this));
	        break;
	      // Type 18 shows a card: image, title, subtitle, description, and a mark button whose
	      // image reflects the card's checked flag.
	      case 18:
	        CShakeView.getHostActivity(shakeView).imageLoader.loadImage(CShakeView.getHostActivity(shakeView), ActionApi.buildImageUrl(CShakeView.getHostActivity(shakeView), CShakeView.getItem(shakeView).detail.card.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)), CShakeView.getType18Image(shakeView), CShakeView.getHostActivity(shakeView).defaultImage, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
	        CShakeView.getType18Title(shakeView).setText(CShakeView.getItem(shakeView).detail.card.title);
	        // The button image is set in both branches, so a later result never keeps the previous
	        // card's mark.
	        if (CShakeView.getItem(shakeView).detail.card.checked) {
	          CShakeView.getType18Button(shakeView).setImageResource(R.drawable.mark_on);
	        } else {
	          CShakeView.getType18Button(shakeView).setImageResource(R.drawable.mark_off);
	        }

	        CShakeView.getType18Subtitle(shakeView).setText(CShakeView.getItem(shakeView).detail.card.subtitle);
	        CShakeView.getType18Description(shakeView).setText(CShakeView.getItem(shakeView).detail.card.description);
	        CShakeView.getType18Layout(shakeView).setOnClickListener(new ShakeCardClickListener(this));
	        break;
	      case 19:
	        // Type 19 shows only the post image, read from the same detail.post field as type 12.
	        CShakeView.getHostActivity(shakeView).imageLoader.loadImage(CShakeView.getHostActivity(shakeView), ActionApi.buildImageUrl(CShakeView.getHostActivity(shakeView), CShakeView.getItem(shakeView).detail.post.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)), CShakeView.getType19Image(shakeView), CShakeView.getHostActivity(shakeView).defaultImage, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
	        CShakeView.getType19Layout(shakeView).setOnClickListener(new ShakeImageClickListener(this));
	        
	        break;
	      // Unknown types fill no fields but still make the result layout visible below.
	      default:
	        break;
	      }
	      
	      CShakeView.getResultLayout(shakeView).setVisibility(View.VISIBLE);
	      CShakeView.setLoading(shakeView, false);
	  }
  }

  final CShakeView shakeView;
}
