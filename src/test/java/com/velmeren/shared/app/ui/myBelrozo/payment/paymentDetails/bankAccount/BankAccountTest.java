package com.velmeren.shared.app.ui.myBelrozo.payment.paymentDetails.bankAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.common.CustomInputField;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentSession;
import com.thecircle.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J42: adding a bank account (SEPA direct debit), the member being the owner. This build's flavour hides the
 * bank row on the payment methods screen, so the tests call the row's own click handler.
 */
@RunWith(RobolectricTestRunner.class)
public class BankAccountTest {

    static final String IBAN = "DE89370400440532013000";

    @After
    public void billingDeclinesAgain() throws Exception {
        AppHost.server().setBillingPaid(false);
    }

    private static String saveBankAccount() throws Exception {
        String email = PaymentSession.newMember();
        MainActivity activity = PaymentSession.logIn(email, PaymentSession.PASSWORD);
        PaymentSession.openProfileRow(activity, "Active payment method");
        activity.findViewById(R.id.paymentMethodsBankAccount).performClick();
        AppHost.settle(3000);
        assertEquals("PaymentBankDetailsFragment", AppHost.current(activity).getClass().getSimpleName());
        activity.findViewById(R.id.paymentBankMyAccount).performClick();
        ((CustomInputField) activity.findViewById(R.id.paymentBankIban)).setText(IBAN);
        ((CustomInputField) activity.findViewById(R.id.paymentBankBic)).setText("COBADEFFXXX");
        AppHost.settle(500);
        assertTrue("button enabled", activity.findViewById(R.id.paymentBankButton).isEnabled());
        activity.findViewById(R.id.paymentBankButton).performClick();
        AppHost.settle(4000);
        return email;
    }

    @Test
    public void paidBankAccountIsStored() throws Exception {
        AppHost.server().setBillingPaid(true);
        String email = saveBankAccount();
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Your payment method has been changed."));
        String held = PaymentSession.api(email, "req=getpaymentdata");
        assertTrue(held, held.contains("\"accountIBAN\":\"" + IBAN + "\""));
    }

    @Test
    public void declinedBankAccountShowsTheFailure() throws Exception {
        String email = saveBankAccount();
        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Error"));
        assertTrue(PaymentSession.api(email, "req=getpaymentdata").contains("\"bankAccountData\":null"));
    }
}
