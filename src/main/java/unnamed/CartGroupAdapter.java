/*
 * Lists the seller groups held in the cart view's cartGroups, one freshly inflated row per group.
 * Each group is a list whose element 0 is the ShippingFeeRow and whose other elements are
 * OrderGoods. The group at a position pairs with the OrderComment at the same position in
 * sellerComments, which the note field edits in place.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopOrderCartView;

import java.util.ArrayList;

/**
 * The cart's seller groups: the seller, the goods, the freight line and the note to the seller.
 */
public final class CartGroupAdapter extends BaseAdapter
{
  private WeShopOrderCartView cartView;

  public CartGroupAdapter(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }

  public final int getCount()
  {
    return cartView.cartGroups.size();
  }

  public final Object getItem(int position)
  {
    return cartView.cartGroups.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  // Rows are not recycled, so a note's watcher stays with its own group.
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ArrayList group = (ArrayList)cartView.cartGroups.get(position);
    View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.weshop_cart_group, null);
    ShippingFeeRow feeRow = (ShippingFeeRow)group.get(0);
    ((TextView)row.findViewById(R.id.cart_seller)).setText(feeRow.sellerName);
    StringBuilder goods = new StringBuilder();
    // Starts at 1 to skip the fee row, and every line after the first gets a newline before it.
    // For example, two goods give "A x1  ¥3\nB x2  ¥5".
    for (int i = 1; i < group.size(); i++)
      goods.append(i > 1 ? "\n" : "").append(((OrderGood)group.get(i)).name).append(" x").append(((OrderGood)group.get(i)).quantity).append("  ¥").append(((OrderGood)group.get(i)).price);
    ((TextView)row.findViewById(R.id.cart_goods)).setText(goods);
    ((TextView)row.findViewById(R.id.cart_fee_title)).setText(feeRow.title);
    ((TextView)row.findViewById(R.id.cart_fee)).setText(feeRow.fee);
    EditText note = (EditText)row.findViewById(R.id.cart_comment);
    // The stored note is filled in before the watcher is added, so this setText is not itself fed
    // to the watcher.
    note.setText(((OrderComment)cartView.sellerComments.get(position)).text);
    note.addTextChangedListener(new CartCommentWatcher((OrderComment)cartView.sellerComments.get(position)));
    return row;
  }
}
