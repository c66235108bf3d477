package tweet;

/**
 * The second version of the stored tweet (mood) model. Utils.tweetModelV2ToV3 turns one into the
 * current publish.TweetModel; it holds the same fields as the first.
 */
public class TweetModelV2 extends TweetModelV1 {
}
