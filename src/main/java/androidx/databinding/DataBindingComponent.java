package androidx.databinding;

/**
 * The component the data-binding compiler generates in the application module. It is empty: no
 * module declares instance binding adapters, so there is nothing for it to supply.
 */
public interface DataBindingComponent {
}
