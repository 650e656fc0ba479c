package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.creditCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.common.CustomInputField;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentSession;
import com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.interception.WebAppInterface;
import com.thecircle.R;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a credit card from the payment methods' card row (client-side encrypted, with 3-D Secure). */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

    static final String SAVED = "Your payment details have been saved.";

    /**
     * The paid flag is held by the server AppHost.server() returns, not by this test. Without this
     * reset after every test, a paid setting would carry into later tests that expect a decline.
     */
    @After
    public void billingDeclinesAgain() throws Exception {
        AppHost.server().setBillingPaid(false);
    }

    /** A new member opens the card row (no stored card: the card entry) and submits a card. */
    static MainActivity enterCard(MainActivity activity) throws Exception {
        return enterCard(activity, "4111111111111111");
    }

    /**
     * Expects to start on the payment methods screen with its "Credit card" row. The card screen
     * must then be current, and the three filled fields must already enable the button before the
     * click.
     */
    static MainActivity enterCard(MainActivity activity, String number) throws Exception {
        PaymentSession.tap(activity, "Credit card");
        assertEquals("PaymentCardDetailsFragment", AppHost.current(activity).getClass().getSimpleName());
        ((CustomInputField) activity.findViewById(R.id.paymentCardNumber)).setText(number);
        ((CustomInputField) activity.findViewById(R.id.paymentCardDate)).setText("05.2030");
        ((CustomInputField) activity.findViewById(R.id.paymentCardCvv)).setText("737");
        assertTrue("button enabled", activity.findViewById(R.id.paymentCardButton).isEnabled());
        activity.findViewById(R.id.paymentCardButton).performClick();
        AppHost.settle(5000);
        return activity;
    }

    @Test
    public void paidCardIsStoredAndShown() throws Exception {
        AppHost.server().setBillingPaid(true);
        MainActivity activity = PaymentSession.logIn(PaymentSession.newMember(), PaymentSession.PASSWORD);
        PaymentSession.openProfileRow(activity, "Active payment method");
        enterCard(activity);
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains(SAVED));
        PaymentSession.closeDialog();
        AppHost.settle(3000);
        assertEquals("PaymentMethodsFragment", AppHost.current(activity).getClass().getSimpleName());
        // A stored card is listed by brand and four digits, so a text such as "visa: --- 1111"
        // matches.
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).stream().anyMatch(t -> t.matches("(visa|mc): --- \\d{4}")));
    }

    @Test
    public void declinedCardShowsTheFailure() throws Exception {
        MainActivity activity = PaymentSession.logIn(PaymentSession.newMember(), PaymentSession.PASSWORD);
        PaymentSession.openProfileRow(activity, "Active payment method");
        enterCard(activity);
        assertFalse(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains(SAVED));
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Error"));
    }

    /** A card enrolled in 3-D Secure: the issuer's page comes first, and its answer finishes the authorisation. */
    @Test
    public void enrolledCardGoesThroughThe3DSecureStep() throws Exception {
        AppHost.server().setBillingPaid(true);
        MainActivity activity = PaymentSession.logIn(PaymentSession.newMember(), PaymentSession.PASSWORD);
        PaymentSession.openProfileRow(activity, "Active payment method");
        // The test expects this number to be sent through 3-D Secure, so the payment web view is
        // shown instead of a result dialog.
        enterCard(activity, "4000300030003004");
        WebView web = activity.findViewById(R.id.paymentWebView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertFalse(AppHost.dialogTexts().contains(SAVED));

        // what the web view does: it posts the app's form to the issuer, whose page carries MD and PaRes to the term URL
        String form = new String(Base64.getMimeDecoder().decode(shadowOf(web).getLastLoadData().data), StandardCharsets.UTF_8);
        String md = field(form, "MD");
        String page = PaymentSession.postForm(field(form, "action"), "PaReq=" + URLEncoder.encode(field(form, "PaReq"), "UTF-8")
                + "&MD=" + URLEncoder.encode(md, "UTF-8") + "&TermUrl=" + URLEncoder.encode(field(form, "TermUrl"), "UTF-8"));
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("webViewIntercepter")).handleTokens(field(page, "MD"), field(page, "PaRes"));
        // The success dialog may only appear some time after handleTokens, so the test polls for
        // it for up to 5000 ms.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(5000, () -> AppHost.dialogTexts().contains(SAVED)));
    }

    /** The form's action, or the value of its input of this name. */
    private static String field(String html, String name) {
        // With "action" it captures the form's action attribute. Any other name captures the value
        // of the input whose name attribute comes right before a double-quoted value: name="MD"
        // value="abc" gives abc. Only the first match counts, and a missing field fails with the
        // whole page in the message.
        Matcher m = Pattern.compile(name.equals("action") ? "action=\"([^\"]*)\"" : "name=\"" + name + "\" value=\"([^\"]*)\"").matcher(html);
        assertTrue(name + " in " + html, m.find());
        return m.group(1);
    }
}
