package unnamed;

/**
 * The buyer's note to one seller of the cart.
 */
public class OrderComment
{
  public int sellerId;
  public String text = "";

  public OrderComment(int sellerId)
  {
    this.sellerId = sellerId;
  }
}
