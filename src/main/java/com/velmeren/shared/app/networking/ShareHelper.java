/*
 * Builds share-sheet Intents for plain text, for the bitmap shown in an ImageView, and for an
 * existing file. Each public method fills a base ACTION_SEND intent that becomes the chooser's
 * target. It then asks the PackageManager for every activity that accepts a text/plain ACTION_SEND
 * and turns each one into a LabeledIntent with per-package extras, which the chooser gets as
 * EXTRA_INITIAL_INTENTS. An email package is not listed but pinned onto the base intent, and the
 * app's own packages are dropped or relabelled. The two media methods log a tracking event and
 * return null on failure instead of throwing.
 */
package com.velmeren.shared.app.networking;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.magazine.quoteOfTheDay.ImageStorage;
import com.common.android.utils.ContextHelper;
import com.common.android.utils.logging.Logger;
import com.thecircle.R;

import common.android.utils.analytics.AdjustHelper;
import common.android.utils.analytics.EventTracker;
import common.android.utils.localization.Localization;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShareHelper {

	/**
	 * Builds two bodies. submitTxt is defaultBody followed directly by the default link, and goes
	 * to most targets. plainTxt joins defaultBody, two localized add-ons and both magazine parts
	 * with newlines, and goes to the base email intent and to the "android.gm" branch only.
	 */
	public static Intent startShare(String subject, String defaultBody, String magazineBodyIntro, String magazineBodyEnd) {
		String submitTxt = defaultBody + AdjustHelper.getDefaultURL();
		final String plainTxt = defaultBody + Localization.getString(R.string.share_message_addon2) + "\n" + magazineBodyIntro + "\n\n" + Localization.getString(R.string.share_message_addon1) + "\n" + magazineBodyEnd;
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, plainTxt);
		emailIntent.setType("message/rfc822");

		// Needs a current activity from ContextHelper; a null activity would throw here, since
		// this method has no catch.
		final PackageManager pm = ContextHelper.getActivity().getPackageManager();
		final Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");

		Intent openInChooser = Intent.createChooser(emailIntent, subject);
		// Targets are resolved with text/plain rather than message/rfc822, so the list covers
		// general sharing apps and not only mail clients. Flags 0 applies no extra filtering.
		List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
		List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
		for (int i = 0; i < resInfo.size(); i++) {
			// Repackage each share target in a LabeledIntent
			ResolveInfo ri = resInfo.get(i);

			final Intent intent = new Intent();
			String packageName = ri.activityInfo.packageName;
			// Pins each entry to the exact resolved activity, so the chooser launches that
			// component directly.
			final ComponentName componentName = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
			intent.setComponent(componentName);
			Logger.v("Share", "[packageName] " + packageName);
			// Branches are tested in order with substring matching, so a package matching several
			// substrings takes only the first branch. An email package gets no list entry; it is
			// set on the base intent instead, and if several match, the last one seen wins.
			if (packageName.contains("android.email")) {
				emailIntent.setPackage(packageName);
			} else if (packageName.contains("android.gm")) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				intent.putExtra(Intent.EXTRA_TEXT, plainTxt);

				intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
			} else if (packageName.contains("belrozo") || packageName.contains("thecircle")) {
			} else {
				// Packages containing belrozo or thecircle fall into the empty branch above and
				// are left out. Every other target gets the short text.
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_SUBJECT, subject);
				// Other targets get the short body with the link, not the long magazine text.
				intent.putExtra(Intent.EXTRA_TEXT, submitTxt);

				intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
			}
		}

		// convert intentList to array
		LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
		// The array holds only the kept targets; email packages and the app's own packages add
		// nothing to it.
		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
		return openInChooser;
	}

	/**
	 * Returns null when the view is null, its drawing cache is null, the image cannot be saved,
	 * the saved file does not exist, or any step inside the try throws.
	 */
	public static Intent startShareWithImageView(String subject, String urlTxt, ImageView imageView) {
		if (imageView == null) {
			return null;
		}
		// buildDrawingCache has to run before getDrawingCache. The cache can still come back null,
		// which the next check handles.
		imageView.buildDrawingCache();
		Bitmap image = imageView.getDrawingCache();

		if (image == null) {
			return null;
		}

		// The tracking event fires before saving, so it is recorded even when a later step returns
		// null.
		EventTracker.getInstance().track(Localization.getString(R.string.gA_Screen_Name_Quote_Of_The_Day),
										 Localization.getString(R.string.gA_Category_OnClick),
										 Localization.getString(R.string.gA_Event_Menu_Touched),
										 Localization.getString(R.string.gA_Label_Quote_Of_The_Day_Share));

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// The name comes from createFileName, so every share on the same day passes the same name
		// to ImageStorage. A null result means the save failed.
		String filename = ImageStorage.saveQoTD(ContextHelper.getContext(), image, createFileName());
		if (filename == null) {
			return null;
		}

		File info = new File(filename);
		if (info.exists()) {
			try {
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
				// The authority must match a FileProvider declared for this app. A mismatch, or a
				// file outside the provider's configured paths, makes getUriForFile throw, and the
				// catch turns that into null.
				Uri uri = FileProvider.getUriForFile(
						ContextHelper.getContext(),
						"com.thecircle.fileprovider",
						info);
				emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
				emailIntent.setType("message/rfc822");

				final PackageManager pm = ContextHelper.getActivity().getPackageManager();
				final Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");

				// The chooser title is the localized quote-of-the-day menu title, not the subject.
				// The base intent carries the subject and the content uri.
				Intent openInChooser = Intent.createChooser(emailIntent,
															Localization.getString(R.string.quote_of_the_day_share_menu_title));
				List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
				List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
				for (int i = 0; i < resInfo.size(); i++) {
					// Repackage each share target in a LabeledIntent
					ResolveInfo ri = resInfo.get(i);

					final Intent intent = new Intent();
					String packageName = ri.activityInfo.packageName;
					Logger.v("Share", packageName);

					intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
					// This check comes before the generic belrozo/thecircle exclusion, so this
					// app is kept as a "store picture" entry with its own title and icon. Its
					// stream is the raw path, not the content uri.
					if (packageName.contains("com.thecircle")) {
						Logger.v("Share", "[de.belrozo.app] " + filename);
						String title = Localization.getString(R.string.quote_of_the_day_store_picture_title);
						intent.setAction(Intent.ACTION_SEND);
						intent.setType("image/*");
						intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filename));
						intentList.add(new LabeledIntent(intent, packageName, title, R.drawable.ic_male_profil_grey_shape_w600dp));
					} else if (packageName.contains("android.email")) {
						Logger.v("Share", "[android.email] " + filename);
						// Same pinning as in startShare: no entry is added, and the last matching
						// email package overrides any earlier one.
						emailIntent.setPackage(packageName);
					} else if (packageName.contains("belrozo") || packageName.contains("thecircle")) {
					} else {

						// text/plain is only a default here; every inner branch replaces it with
						// an image type.
						intent.setAction(Intent.ACTION_SEND);
						intent.setType("text/plain");
						if (packageName.contains("mms")) {
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.setType("image/*");
							intent.putExtra(Intent.EXTRA_TEXT, urlTxt);
						} else if (packageName.contains("com.whatsapp")) {
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.putExtra(Intent.EXTRA_TEXT, urlTxt);
							intent.setType("image/*");
						} else if (packageName.contains("android.gm")) {
							intent.putExtra(Intent.EXTRA_SUBJECT, subject);
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.setType("image/jpeg");
						} else if (packageName.contains("android.talk")) {
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.putExtra(Intent.EXTRA_TEXT, urlTxt);
							intent.setType("image/*");
						} else if (packageName.contains("com.facebook")) {
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.putExtra(Intent.EXTRA_TEXT, urlTxt);
							intent.setType("image/*");
						} else {
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.putExtra(Intent.EXTRA_TEXT, urlTxt);
							intent.setType("image/*");

						}
						// Each kept target keeps its own label and icon from the resolver.
						intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
					}
				}
				// convert intentList to array
				LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
				openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
				return openInChooser;
			} catch (Exception ex) {
				// Any exception is logged under DetailedExpertFragment's tag, and the method gives
				// null instead of a partial chooser.
				Logger.e(DetailedExpertFragment.TAG, ex.getMessage());
				return null;
			}
		}
		return null;
	}

	/**
	 * Same flow as startShareWithImageView, but for a file the caller supplies, with no capture or
	 * save step. A null file returns null before tracking; a missing file returns null after the
	 * event has been tracked.
	 */
	public static Intent startShareWithFile(String subject, String urlTxt, File file) {
		if (file == null) {
			return null;
		}

		EventTracker.getInstance().track(Localization.getString(R.string.gA_Screen_Name_Quote_Of_The_Day),
										 Localization.getString(R.string.gA_Category_OnClick),
										 Localization.getString(R.string.gA_Event_Menu_Touched),
										 Localization.getString(R.string.gA_Label_Quote_Of_The_Day_Share));

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

		// The FileProvider uri and the chooser are built only when the file exists; otherwise
		// control goes straight to the final null.
		if (file.exists()) {

			try {
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
				Uri uri = FileProvider.getUriForFile(
						ContextHelper.getContext(),
						"com.thecircle.fileprovider",
						file);
				emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
				emailIntent.setType("message/rfc822");

				final PackageManager pm = ContextHelper.getActivity().getPackageManager();
				final Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");

				Intent openInChooser = Intent.createChooser(emailIntent,
															Localization.getString(R.string.quote_of_the_day_share_menu_title));
				List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
				List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
				for (int i = 0; i < resInfo.size(); i++) {
					// Repackage each share target in a LabeledIntent
					ResolveInfo ri = resInfo.get(i);

					final Intent intent = new Intent();
					String packageName = ri.activityInfo.packageName;
					Logger.v("Share", packageName);

					intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
					// The own-app entry gets a raw absolute path parsed as a Uri rather than the
					// content uri, plus a fixed title and icon. It is typed message/rfc822, unlike
					// the image method.
					if (packageName.contains("com.thecircle")) {
						Logger.v("Share", "[de.belrozo.app] " + file.getAbsolutePath());
						String title = Localization.getString(R.string.quote_of_the_day_store_picture_title);
						intent.setAction(Intent.ACTION_SEND);
						intent.setType("message/rfc822");
						intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(file.getAbsolutePath()));
						intentList.add(new LabeledIntent(intent, packageName, title, R.drawable.ic_male_profil_grey_shape_w600dp));
					} else if (packageName.contains("android.email")) {
						Logger.v("Share", "[android.email] " + file.getAbsolutePath());
						// Pins the email package on the base intent without adding an entry. A
						// later match replaces it.
						emailIntent.setPackage(packageName);
					} else if (packageName.contains("belrozo") || packageName.contains("thecircle")) {
					} else {

						intent.setAction(Intent.ACTION_SEND);
						// Every inner branch replaces text/plain with message/rfc822, so all kept
						// targets get the same type. Only the "android.gm" branch adds the subject
						// and leaves out urlTxt.
						intent.setType("text/plain");
						if (packageName.contains("mms")) {
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.setType("message/rfc822");
							intent.putExtra(Intent.EXTRA_TEXT, urlTxt);
						} else if (packageName.contains("com.whatsapp")) {
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.putExtra(Intent.EXTRA_TEXT, urlTxt);
							intent.setType("message/rfc822");
						} else if (packageName.contains("android.gm")) {
							intent.putExtra(Intent.EXTRA_SUBJECT, subject);
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.setType("message/rfc822");
						} else if (packageName.contains("android.talk")) {
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.putExtra(Intent.EXTRA_TEXT, urlTxt);
							intent.setType("message/rfc822");
						} else if (packageName.contains("com.facebook")) {
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.putExtra(Intent.EXTRA_TEXT, urlTxt);
							intent.setType("message/rfc822");
						} else {
							intent.putExtra(Intent.EXTRA_STREAM, uri);
							intent.putExtra(Intent.EXTRA_TEXT, urlTxt);
							intent.setType("message/rfc822");

						}
						intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
					}
				}
				// convert intentList to array
				LabeledIntent[] extraIntents = intentList.toArray(new LabeledIntent[intentList.size()]);
				openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
				return openInChooser;
			} catch (Exception ex) {
				// Unlike the image method, this catch does not return. Control falls through to
				// the final null.
				Logger.e(DetailedExpertFragment.TAG, ex.getMessage());
			}

		}
		return null;
	}

	/**
	 * Returns "Qotd_" plus the current local date in dd-MM-yyyy form, so the name looks like
	 * Qotd_DD-MM-YYYY with a two-digit day and month. It has no time part, so names repeat within
	 * a day.
	 */
	private static String createFileName() {

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		String currentDateandTime = sdf.format(new Date());

		return "Qotd_" + currentDateandTime;
	}
}
