package common.android.utils.helpers

/**
 * Interfaces for getting widget interactions from activities to Qmail Adapters
 */
interface QmailHelperInterfaces {

    /**
     * Each nested interface is an empty marker; implementing one adds no methods.
     */
    interface SelectDeleteButtonHelper

    interface SelectCloseButtonHelper

    interface SelectCreateButtonHelper

    interface SelectReplyButtonHelper

    interface SelectSendButtonHelper

    interface ShareButtonHelper

    interface EditButtonHelper
}
