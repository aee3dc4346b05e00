package androidx.databinding;

/** Made per app by the data-binding compiler, which this build does not run: this app binds through no component. */
public interface DataBindingComponent {
}
