package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A date that can move by days; its parts compare with Date's getYear, getMonth and getDate.
 */
public class CalendarDate
{
  private Calendar calendar = Calendar.getInstance();

  public CalendarDate(Date date)
  {
    calendar.setTime(date);
  }

  public void addDays(int days)
  {
    calendar.add(Calendar.DAY_OF_MONTH, days);
  }

  public int getYear()
  {
    return calendar.get(Calendar.YEAR) - 1900;
  }

  public int getMonth()
  {
    return calendar.get(Calendar.MONTH);
  }

  public int getDay()
  {
    return calendar.get(Calendar.DAY_OF_MONTH);
  }
}
