package recycler;

/**
 * The states of a list's footer row while paging.
 */
public interface StateDef {

    enum State {
        /** Nothing to show. */
        Normal,
        /** There are no more pages. */
        TheEnd,
        /** A page is being fetched. */
        Loading,
        /** The last page request failed; a tap retries. */
        NetWorkError
    }
}
