// Stand-in for the androidx.databinding runtime (not served): list-change callbacks of an ObservableList.
package androidx.databinding;

/**
 * Packs each range into a new int[] of start, target and count, with target 0 unless moved; the
 * androidx registry instead passes pooled ListChanges objects and releases them after notifying.
 */
public class ListChangeRegistry extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, int[]> {
    private static final int ALL = 0, CHANGED = 1, INSERTED = 2, MOVED = 3, REMOVED = 4;

    private static final NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]> NOTIFIER =
            new NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]>() {
                @Override
                public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender, int type, int[] r) {
                    switch (type) {
                        case CHANGED: callback.onItemRangeChanged(sender, r[0], r[2]); break;
                        case INSERTED: callback.onItemRangeInserted(sender, r[0], r[2]); break;
                        case MOVED: callback.onItemRangeMoved(sender, r[0], r[1], r[2]); break;
                        case REMOVED: callback.onItemRangeRemoved(sender, r[0], r[2]); break;
                        default: callback.onChanged(sender); break;
                    }
                }
            };

    public ListChangeRegistry() {
        super(NOTIFIER);
    }

    public void notifyChanged(ObservableList list) {
        notifyCallbacks(list, ALL, null);
    }

    public void notifyChanged(ObservableList list, int start, int count) {
        notifyCallbacks(list, CHANGED, new int[]{start, 0, count});
    }

    public void notifyInserted(ObservableList list, int start, int count) {
        notifyCallbacks(list, INSERTED, new int[]{start, 0, count});
    }

    public void notifyMoved(ObservableList list, int from, int to, int count) {
        notifyCallbacks(list, MOVED, new int[]{from, to, count});
    }

    public void notifyRemoved(ObservableList list, int start, int count) {
        notifyCallbacks(list, REMOVED, new int[]{start, 0, count});
    }
}
