package androidx.databinding;

/**
 * The per-app binding component that Android's build generates. This app declares no binding
 * adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
