/*
 * Holds a daily horoscope payload (an issue date, a validUntil date and a list of per-sign
 * entries) and converts it into the app's Horoscope model for a single Zodiac. getHoroscope(long)
 * takes the month and day from a timestamp, asks Zodiac.getZodiac for the matching sign, and then
 * calls getHoroscope(Zodiac). That method finds the entry whose id equals the sign's server
 * position and copies its name, date range and sections into a Sign and a Topic list. Date strings
 * are parsed by fixed character positions and with a "yyyy-MM-dd" pattern, and a parse failure
 * gives 0 instead of an exception. Parceling writes date, validUntil and then the list, and reads
 * them back in that order.
 */
package com.velmeren.shared.app.model.zodiac;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;

import com.velmeren.shared.app.model.horoscope.Horoscope;
import com.velmeren.shared.app.model.horoscope.Sign;
import com.velmeren.shared.app.model.horoscope.Topic;
import com.velmeren.shared.app.ui.horoscope.Zodiac;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class ZodiacViv implements Parcelable
{

	@SerializedName("date")
	@Expose
	private String date;
	@SerializedName("validUntil")
	@Expose
	private String validUntil;
	/**
	 * The JSON key "horoscope" holds the per-sign list. The constructor replaces this null with an
	 * empty list so that getZodiacSignViv and createFromParcel can iterate over it or fill it.
	 */
	@SerializedName("horoscope")
	@Expose
	private List<ZodiacSignModelViv> zodiacSignModelVivs = null;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public ZodiacViv() {
		// 12 is only the initial capacity; the list starts empty.
		this.zodiacSignModelVivs = new ArrayList<ZodiacSignModelViv>(12);
	}

	/**
	 * 
	 * @return
	 *     The date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * 
	 * @param date
	 *     The date
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * 
	 * @return
	 *     The validUntil
	 */
	public String getValidUntil()
	{
		return validUntil;
	}

	/**
	 * 
	 * @param validUntil
	 *     The validUntil
	 */
	public void setValidUntil(String validUntil)
	{
		this.validUntil = validUntil;
	}

	/**
	 * 
	 * @return
	 *     The zodiacSignModelVivs
	 */
	public List<ZodiacSignModelViv> getZodiacSignModelVivs()
	{
		return zodiacSignModelVivs;
	}

	/**
	 * 
	 * @param zodiacSignModelVivs
	 *     The horoscope
	 */
	public void setZodiacSignModelVivs(List<ZodiacSignModelViv> zodiacSignModelVivs)
	{
		this.zodiacSignModelVivs = zodiacSignModelVivs;
	}

	/**
	 * Starts from the fixed defaults, then sets sign, topics and validity range. When no entry
	 * matches the zodiac, sign and topics are null while the validity dates are still set, and
	 * setId is skipped.
	 */
	public Horoscope getHoroscope(Zodiac zodiac) {
		Horoscope horoscope = standartHoroscope();
		ZodiacSignViv zodiacSignViv = getZodiacSignViv(zodiac);
		horoscope.setSign(getSign(zodiacSignViv));
		horoscope.setTopics(getTopics(zodiacSignViv));
		// The validity range comes from this payload's own date fields, so every sign built from
		// one ZodiacViv shares it. A null or unparsable date gives 0.
		horoscope.setValidfrom(dateLongFromString(this.date));
		horoscope.setValidto(dateLongFromString(this.validUntil));
		if (zodiacSignViv == null) return horoscope;
		horoscope.setId(zodiacSignViv.getId());
		return horoscope;
	}

	/**
	 * @param time - время в милисекундах, при помоши котороего
	 *             отправляется гороскоп для конкректной даты
	 * @return горсокоп для конкролной даты
	 */
	public Horoscope getHoroscope(long time) {
		// Formats in the device's default time zone with zero-padded fields; for example, the
		// fifth of March gives "03" and "05", which parse to 3 and 5.
		String month = DateFormat.format("MM", new Date(time)).toString();
		String day = DateFormat.format("dd", new Date(time)).toString();

		// These defaults stay only if parsing throws, in which case month 1, day 1 is passed to
		// Zodiac.getZodiac.
		int mounth_int = 1;
		int day_int = 1;
		try {
			mounth_int = Integer.valueOf(month);
			day_int = Integer.valueOf(day);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return getHoroscope(Zodiac.getZodiac(mounth_int, day_int));
	}

	/**
	 * Every horoscope gets language "de" and type "101"; neither value is taken from the payload.
	 */
	private Horoscope standartHoroscope() {
		Horoscope horoscope = new Horoscope();
		horoscope.setLanguage("de");
		horoscope.setType("101");
		return horoscope;
	}

	/**
	 * Returns null rather than an empty list when no sign matched; otherwise it returns one Topic
	 * per section, in list order.
	 */
	private List<Topic> getTopics(ZodiacSignViv zodiacSignViv)
	{
		if (zodiacSignViv == null) return null;
		List<Topic> topics = new ArrayList<Topic>();
		for (ZodiacSectionViv zodiacSectionViv : zodiacSignViv.getZodiacSectionVivList()) {
			String name = zodiacSectionViv.getHeadline();
			String text = zodiacSectionViv.getContent();
			Topic topic = new Topic();
			// Every topic gets the same star value of 5, since ZodiacSectionViv has no rating
			// field.
			topic.setStars(5);
			topic.setTopicname(name);
			topic.setText(text);
			topics.add(topic);
		}

		return topics;
	}

	private Sign getSign(ZodiacSignViv zodiacSignViv) {
		if (zodiacSignViv == null) return null;
		Sign sign = new Sign();
		// The name is lower-cased with the default locale before it is stored.
		sign.setName(zodiacSignViv.getName().toLowerCase());
		sign.setId(zodiacSignViv.getId());
		sign.setStartday(dayFromStringDate(zodiacSignViv.getDateFrom()));
		sign.setStartmonth(monthFromStringDate(zodiacSignViv.getDateFrom()));
		sign.setEndday(dayFromStringDate(zodiacSignViv.getDateTo()));
		sign.setEndmonth(monthFromStringDate(zodiacSignViv.getDateTo()));
        return sign;
    }

	/**
	 * Takes the characters from index 8 onward, the day part of a "yyyy-MM-dd" string; for a
	 * 10-character string ending in "14" this gives 14. A string of 9 characters or fewer, a
	 * non-numeric part or a null string (whose exception is caught) leaves the result at 0.
	 */
	private Integer dayFromStringDate(String stringDate)
	{
		Integer day = 0;
		try {
			if (stringDate.length() > 9) {
				String dayString = stringDate.substring(8);
				day = Integer.valueOf(dayString);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return day;
	}

	/**
	 * Takes characters 5 and 6, the month part of a "yyyy-MM-dd" string; for example, "07" gives
	 * 7. It uses the same length rule and the same 0 fallback as dayFromStringDate.
	 */
	private Integer monthFromStringDate(String stringDate)
	{
		Integer month = 0;
		try {
			if (stringDate.length() > 9) {
				String dayString = stringDate.substring(5, 7);
				month = Integer.valueOf(dayString);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return month;
	}

	/**
	 * Parses the leading "yyyy-MM-dd" part in the default time zone, so the result is local
	 * midnight of that day in milliseconds. Null or unparsable input is caught and returns 0.
	 */
	private long dateLongFromString(String date)
	{
		SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		long date_long = 0;
		try {
			date_long = inputFormat.parse(date).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date_long;
	}

	/**
	 * Scans the list in order and returns the inner sign of the first entry whose id equals
	 * zodiac.getServerPosition(). It returns null when none match, which getHoroscope treats as
	 * having no sign data.
	 */
	private ZodiacSignViv getZodiacSignViv(Zodiac zodiac)
	{
		for (ZodiacSignModelViv zodiacSignViv : getZodiacSignModelVivs())
		{
			// intValue() unboxes the entry's id, so every entry scanned before a match must carry
			// a non-null id and a set zodiacSign.
			if (zodiacSignViv.getId().intValue() == zodiac.getServerPosition())
			{
				return zodiacSignViv.getZodiacSign();
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	@Override
    public int hashCode()
    {
        return new HashCodeBuilder().append(date).append(validUntil)
                .append(zodiacSignModelVivs).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if ((other instanceof ZodiacViv) == false)
        {
            return false;
        }
        ZodiacViv rhs = ((ZodiacViv) other);
        return new EqualsBuilder().append(date, rhs.date)
                .append(validUntil, rhs.validUntil)
                .append(zodiacSignModelVivs, rhs.zodiacSignModelVivs).isEquals();
    }

    public static final Creator<ZodiacViv> CREATOR = new Creator<ZodiacViv>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ZodiacViv createFromParcel(Parcel in) {
            ZodiacViv instance = new ZodiacViv();
            instance.date = ((String) in.readValue((String.class.getClassLoader())));
            instance.validUntil = ((String) in.readValue((String.class.getClassLoader())));
            // readList appends into the empty list created by the constructor, using
            // ZodiacSignModelViv's class loader to rebuild each element.
            in.readList(instance.zodiacSignModelVivs, (ZodiacSignModelViv.class.getClassLoader()));
            return instance;
        }

        public ZodiacViv[] newArray(int size) {
            return (new ZodiacViv[size]);
        }

    }
            ;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(date);
        dest.writeValue(validUntil);
        // Must stay paired with readList in createFromParcel and come after the two date values.
        dest.writeList(zodiacSignModelVivs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
