package draft;

import publish.TweetModel;

/**
 * A draft as the draft box lists it: a copy of the stored model, with its draft key.
 */
public class TweetDraft extends TweetModel {

    public TweetDraft(TweetModel model) {
        super(model);
    }
}
