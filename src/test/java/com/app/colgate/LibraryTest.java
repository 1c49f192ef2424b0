/*
 * Drives the library screens from both the dentist and patient menus and asserts on list rows,
 * article pager pages, image loading, the PDF download through DownloadService, video play
 * intents, the more-articles lists and the what's-new dialogs. Each step taps a view and takes the
 * activity it started through AppHost's follow and expect, so a test reads as a path through the
 * app. List rows are read by asking the list's adapter for each position's view. The PDF on
 * external storage is deleted before downloading, so the first tap always downloads and the second
 * always finds the file.
 */
package com.app.colgate;

import static com.app.colgate.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.AddPatientOptionsActivity;
import com.app.colgate.Doctor.Articles_Pager;
import com.app.colgate.Doctor.DentistMoreArticlesActivity;
import com.app.colgate.Doctor.Dentist_Articles;
import com.app.colgate.Doctor.Dentist_Library;
import com.app.colgate.Doctor.Dentist_Previous_Article;
import com.app.colgate.Doctor.Dentist_Videos;
import com.app.colgate.Doctor.Doctor_View_Profile;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.PatientMoreArticlesActivity;
import com.app.colgate.Patient.Patient_Articles;
import com.app.colgate.Patient.Patient_Libary;
import com.app.colgate.Patient.Patient_Pager;
import com.app.colgate.Patient.Patient_Previous_Article;
import com.app.colgate.Patient.Patient_Videos;
import com.app.colgate.service.DownloadService;
import com.app.colgate.util.Artical_Image;
import com.app.colgate.util.Util;

/** The library from both menus (articles, older articles, article pages and PDFs, videos, more articles); what's new. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/**
	 * Its shadow gives the activities and services the app asked to start, which the video and
	 * download checks pop in order.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Titles as the lists show them; the tests compare whole lists, so both content and order
	 * count.
	 */
	private static final String BRUSHING = "Brushing: two minutes, twice a day", ANXIETY = "Managing dental anxiety",
			FIRST_TEETH = "Your child's first teeth", FLOSSING = "Flossing the right way";

	// ---- articles and older articles

	@Test
	public void dentistSeesTheNewestArticlesThenTheOlderOnes() {
		// The dentist's newest list has two rows, and the image in row 0 must finish loading
		// before the test goes on.
		Activity list = expect(Dentist_Articles.class, click(dentistLibrary(), R.id.articles));
		assertEquals(List.of(BRUSHING, ANXIETY), rowTitles(list));
		assertLoaded((ImageView) row(list, 0).findViewById(R.id.image_bg));

		// The icon on the articles screen leads to the older articles, where only one title is
		// listed.
		Activity older = expect(Dentist_Previous_Article.class, click(list, R.id.articles_icon));
		assertEquals(List.of(FLOSSING), rowTitles(older));
	}

	@Test
	public void patientSeesTheNewestArticlesThenTheOlderOnes() {
		// The patient library is reached through the teethcare button, and each patient test signs
		// in with its own mobile number.
		Activity list = expect(Patient_Articles.class, click(patientLibrary("9725000101"), R.id.articles));
		assertEquals(List.of(BRUSHING, FIRST_TEETH), rowTitles(list));

		Activity older = expect(Patient_Previous_Article.class, click(list, R.id.articles_icon));
		assertEquals(List.of(FLOSSING), rowTitles(older));
		// the older article opens in the pager too
		assertEquals(FLOSSING, header(expect(Patient_Pager.class, open(older, 0))));
	}

	// ---- article pages, images and the PDF

	@Test
	public void dentistReadsAnArticleAndDownloadsItsPdf() {
		Activity list = click(dentistLibrary(), R.id.articles);
		// Row 0 of each newest list is the brushing article, so the article that follows it in the
		// pager is row 1 of that list.
		readAndDownload(expect(Articles_Pager.class, open(list, 0)), ANXIETY);
	}

	@Test
	public void patientReadsAnArticleAndDownloadsItsPdf() {
		Activity list = click(patientLibrary("9725000102"), R.id.articles);
		readAndDownload(expect(Patient_Pager.class, open(list, 0)), FIRST_TEETH);
	}

	/** The pager shows the article's pages with their images; the next article follows; its PDF is saved once. */
	private void readAndDownload(Activity pager, String nextArticle) {
		// Shared by both users' pagers, so the same pages, images and PDF are expected whichever
		// menu opened them.
		assertEquals(BRUSHING, header(pager));
		ViewPager pages = (ViewPager) pager.findViewById(R.id.pager);
		assertEquals(2, pages.getAdapter().getCount());
		View page = pages.getChildAt(pages.getChildCount() - 1); // pages are added at index 0
		assertEquals("Hold the brush at 45 degrees to the gum line.", text(page, R.id.article_text));
		// The counter shows the current image over the total: the first of the article's two pages
		// gives 1/2.
		assertEquals("1/2", text(page, R.id.img_count));
		ImageView image = (ImageView) page.findViewById(R.id.article_image);
		assertLoaded(image);
		// Tapping the image opens an Artical_Image dialog whose own pager holds both of the
		// article's images.
		image.performClick();
		Artical_Image images = (Artical_Image) ShadowDialog.getLatestDialog();
		assertEquals(2, ((ViewPager) images.findViewById(R.id.pager_view)).getAdapter().getCount());
		images.dismiss();

		// The file is deleted first so the tap below starts a download; the result of delete is
		// ignored, so a missing file is fine.
		File pdf = new File(Environment.getExternalStorageDirectory(), "Colgate/brushing-guide.pdf");
		pdf.delete();
		pager.findViewById(R.id.download).performClick();
		assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
		// The menus also start services, so earlier intents are skipped until one for
		// DownloadService comes up.
		Intent download = startedService(DownloadService.class);
		// Running the service's handleIntent directly on the test thread makes the download finish
		// before the file is read.
		Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
		assertTrue(new String(readAll(pdf)).startsWith("%PDF"));
		// The second check ties the file to this article rather than to any PDF.
		assertTrue("the article's own PDF", new String(readAll(pdf)).contains("/library/brushing-guide.pdf"));
		// With the file now on storage, a second tap gives the already-exists toast instead of
		// starting another download.
		pager.findViewById(R.id.download).performClick();
		assertEquals("File Alredy Exists", ShadowToast.getTextOfLatestToast());

		// The right arrow moves within the current article's pages, while artcl_chng_rt and
		// artcl_chng_lft switch between articles.
		pager.findViewById(R.id.arrow_right).performClick();
		assertEquals(1, pages.getCurrentItem());
		pager.findViewById(R.id.artcl_chng_rt).performClick();
		// The next article is shown only after queued work has run, so the header is read after
		// idling.
		idle();
		assertEquals(nextArticle, header(pager));
		// back to the article with the PDF: its download shows again
		pager.findViewById(R.id.artcl_chng_lft).performClick();
		idle();
		assertEquals(View.VISIBLE, pager.findViewById(R.id.download).getVisibility());
		// the new pages start at the first, so the next arrow goes to the second
		pager.findViewById(R.id.arrow_right).performClick();
		// The pager was on page 1 before the switches, so this passes only if the article change
		// put it back on page 0.
		assertEquals(1, pages.getCurrentItem());
	}

	// ---- videos

	@Test
	public void dentistVideosPlayFromTheList() {
		// The dentist's video list has two rows, and row 1's thumbnail must load.
		Activity videos = expect(Dentist_Videos.class, click(dentistLibrary(), R.id.videos));
		assertEquals(List.of("How to brush", "Placing a rubber dam"), rowTitles(videos));
		assertLoaded((ImageView) row(videos, 1).findViewById(R.id.video_bg));
		assertPlays(videos, 1, "http://media.dental-library.example/library/rubber-dam.mp4");
	}

	@Test
	public void patientVideosPlayFromTheList() {
		Activity videos = expect(Patient_Videos.class, click(patientLibrary("9725000103"), R.id.videos));
		assertEquals(List.of("How to brush"), rowTitles(videos));
		assertPlays(videos, 0, "http://media.dental-library.example/library/how-to-brush.mp4");
	}

	/**
	 * Taps the row and expects an ACTION_VIEW intent for the video's link with the video/mp4 type,
	 * so the system chooses the player.
	 */
	private void assertPlays(Activity videos, int position, String link) {
		row(videos, position).performClick();
		// getNextStartedActivity also removes the intent, so each call to this method checks only
		// the newest request.
		Intent play = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals(link, play.getDataString());
		assertEquals("video/mp4", play.getType());
	}

	// ---- more articles

	@Test
	public void dentistOpensAMoreArticle() {
		// The more-articles list is checked for the title anywhere on screen before its first item
		// is picked.
		Activity more = expect(DentistMoreArticlesActivity.class, click(dentistLibrary(), R.id.btn_morearticles));
		assertTrue(texts(more).contains("Sensitive teeth"));
		// pick is used here because these lists answer item clicks rather than clicks on the row
		// view.
		assertEquals("Sensitive teeth", header(expect(Articles_Pager.class, pick(more, 0))));
	}

	@Test
	public void patientOpensAMoreArticle() {
		Activity more = expect(PatientMoreArticlesActivity.class, click(patientLibrary("9725000104"), R.id.btn_morearticles));
		Activity pager = expect(Patient_Pager.class, pick(more, 0));
		assertEquals("Sensitive teeth", header(pager));
		assertEquals("A desensitising toothpaste helps within a few weeks.",
				text(((ViewPager) pager.findViewById(R.id.pager)).getChildAt(0), R.id.article_text));
	}

	// ---- what's new

	@Test
	public void patientWhatsNewRowOpensItsScreenAndTheMenuHidesItsHelpOnReturn() {
		// Signing in opens the patient menu, which shows its first-run help and then the
		// what's-new dialog over it.
		Activity menu = signInPatient("9725000201");
		Dialog help = shownHelp();
		Dialog whatsNew = whatsNew(menu, "PatientWhatsNewDialogFragment");
		// Later collapses only row ll3; the dialog stays up for the next button.
		whatsNew.findViewById(R.id.ll3_btn_later).performClick();
		assertEquals(View.GONE, whatsNew.findViewById(R.id.ll3).getVisibility());
		// Got it on row ll2 leaves the menu for the dentist locator.
		whatsNew.findViewById(R.id.ll2_btn_got_it).performClick();
		expect(DentistLocator_HomeScreen.class, follow(menu));
		// The stored flag of 1 marks that the patient has seen the what's-new dialog.
		assertEquals("1", Util.getPatient_wn(menu));

		// back on the menu: the help under the dialog goes
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(menu);
		// The same Help object found before is now hidden, so resuming the menu is what closes it.
		assertFalse(help.isShowing());
	}

	@Test
	public void dentistWhatsNewRowOpensItsScreenAndTheMenuHidesItsHelpOnReturn() {
		Activity menu = signInDentist();
		Dialog help = shownHelp();
		whatsNew(menu, "DentistWhatsNewDialogFragment").findViewById(R.id.ll1_btn_got_it).performClick();
		expect(AddPatientOptionsActivity.class, follow(menu));
		// Got it on the dentist dialog's ll1 row stores 1 under ll1's own getter.
		assertEquals("1", Util.getDentist_wn_ll1(menu));

		ShadowInstrumentation.getInstrumentation().callActivityOnResume(menu);
		assertFalse(help.isShowing());
	}

	@Test
	public void patientWhatsNewFromTheMoreScreenOpensARowsScreen() {
		// The more button of the patient menu opens the more screen, whose btn_wn shows another
		// what's-new dialog tagged for that screen.
		Activity more = click(signInPatient("9725000202"), R.id.more);
		more.findViewById(R.id.btn_wn).performClick();
		Dialog later = whatsNew(more, "PatientWhatsNewDialogFragmentMoreScreen");
		later.findViewById(R.id.ll3_btn_later).performClick();
		assertEquals(View.GONE, later.findViewById(R.id.ll3).getVisibility());
		// Closing and tapping btn_wn again shows the dialog anew, so its ll3 got-it button is
		// pressed on a second dialog.
		later.findViewById(R.id.img_close).performClick();
		more.findViewById(R.id.btn_wn).performClick();
		whatsNew(more, "PatientWhatsNewDialogFragmentMoreScreen").findViewById(R.id.ll3_btn_got_it).performClick();
		expect(DentistLocator_HomeScreen.class, follow(more));
		// This dialog stores its flag per row: got it on ll3 sets the ll3 value.
		assertEquals("1", Util.getPatient_wn_ll3(more));
		// unlike the menu's dialog, this one leaves the menu's first-run help as it was
		assertNotEquals("1", stored(more, "helpscreen_status_patient"));
	}

	@Test
	public void dentistWhatsNewFromTheMoreScreenOpensARowsScreen() {
		Activity more = click(signInDentist(), R.id.more);
		more.findViewById(R.id.btn_wn).performClick();
		whatsNew(more, "DentistWhatsNewDialogFragmentMoreScreen").findViewById(R.id.ll2_btn_got_it).performClick();
		// On the dentist's more screen, got it on ll2 leads to the dentist's profile.
		expect(Doctor_View_Profile.class, follow(more));
		assertEquals("1", Util.getDentist_wn_ll2(more));
		assertNotEquals("1", stored(more, "helpscreen_status"));
	}

	/** The what's-new dialog shown under the tag. */
	private static Dialog whatsNew(Activity screen, String tag) {
		idle();
		DialogFragment f = (DialogFragment) screen.getFragmentManager().findFragmentByTag(tag);
		assertTrue(f.getDialog().isShowing());
		return f.getDialog();
	}

	/** A value the app keeps in its preferences (the menus' getters take only the menus). */
	private static String stored(Activity screen, String key) {
		// Reads the app's private preferences file directly; an unset key returns the empty
		// string, so assertNotEquals with 1 also passes when the key was never written.
		return screen.getSharedPreferences("Colget", Context.MODE_PRIVATE).getString(key, "");
	}

	/** The help pages the menu showed when it first opened. */
	private static Dialog shownHelp() {
		// Scans every dialog shown so far and returns the first Help still showing, so a test can
		// later see that very dialog hidden.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof Help && d.isShowing()) {
				return d;
			}
		}
		throw new AssertionError("no help shown");
	}

	// ---- steps

	private static Activity dentistLibrary() {
		// The dentist library is reached from the dentist menu's library button.
		return expect(Dentist_Library.class, click(signInDentist(), R.id.library));
	}

	private static Activity patientLibrary(String mobile) {
		return expect(Patient_Libary.class, click(signInPatient(mobile), R.id.teethcare));
	}

	/** The latest request to start the service (the menus also start one). */
	private Intent startedService(Class<?> type) {
		// Pops started-service intents until one names the class; the skipped ones are consumed,
		// and once the queue is empty the null intent makes getComponent throw.
		Intent i;
		do {
			i = shadowOf(app).getNextStartedService();
		} while (!i.getComponent().getClassName().equals(type.getName()));
		return i;
	}

	private static ListView list(Activity screen) {
		// Article screens use listView_article and video screens listView_videos, so the second id
		// is tried when the first is absent.
		View v = screen.findViewById(R.id.listView_article);
		return (ListView) (v != null ? v : screen.findViewById(R.id.listView_videos));
	}

	/** The row view the list's adapter gives for the position (the adapters keep one view a row). */
	private static View row(Activity screen, int position) {
		ListView list = list(screen);
		// A null convertView asks the adapter for the row's view rather than a recycled one.
		return list.getAdapter().getView(position, null, list);
	}

	private static List<String> rowTitles(Activity screen) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list(screen).getAdapter().getCount(); i++) {
			View row = row(screen, i);
			// Article rows keep the title in Best_dental_Practices and other rows in textView1, so
			// the second is read when the first is absent.
			View title = row.findViewById(R.id.Best_dental_Practices);
			titles.add(((TextView) (title != null ? title : row.findViewById(R.id.textView1))).getText().toString());
		}
		return titles;
	}

	/** Taps an article row; returns the screen reached. */
	private static Activity open(Activity screen, int position) {
		// Clicking the row view itself relies on the row's own click listener; follow then returns
		// the activity that tap started.
		row(screen, position).performClick();
		return follow(screen);
	}

	/** Picks a title of a plain list; returns the screen reached. */
	private static Activity pick(Activity screen, int position) {
		// performItemClick passes the position as both position and id, firing the list's
		// OnItemClickListener as a user tap would.
		list(screen).performItemClick(row(screen, position), position, position);
		return follow(screen);
	}

	private static String header(Activity pager) {
		// Both pagers show the current article's title in Best_dental_p.
		return ((TextView) pager.findViewById(R.id.Best_dental_p)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Waits for the image loader: the image becomes the small picture the stand-in serves. */
	private static void assertLoaded(ImageView image) {
		// Images load off the main thread, so the condition is polled until the drawable is the
		// served bitmap.
		waitUntil(() -> isServed(image.getDrawable()));
	}

	private static boolean isServed(Drawable d) {
		// A loaded image is a BitmapDrawable exactly 8 pixels wide, which tells it from any
		// placeholder or empty drawable.
		return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 8;
	}

	private static byte[] readAll(File f) {
		try {
			return Files.readAllBytes(f.toPath());
		} catch (Exception e) {
			// Wrapped in AssertionError so the test fails with the cause while the helper declares
			// no checked exception.
			throw new AssertionError(e);
		}
	}
}
