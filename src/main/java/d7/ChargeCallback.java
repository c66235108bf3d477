package d7;

/**
 * Answers of the tip dialog: submit asks for the payment order of a valid tip, saveDraft keeps
 * the amount and message typed so far (called whenever the dialog closes).
 */
public interface ChargeCallback {
    void submit(int objectId, int userId, int objectType, int payChannel, int platform, double price,
                String paySubject, String payBody, String message);

    void saveDraft(String chargeNum, String chargeMessage);
}
