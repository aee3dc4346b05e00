package androidx.databinding;

/** Made per app by the data-binding compiler, which this build does not run: hands DataBindingUtil the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alnoria.android.DataBinderMapperImpl());
  }
}
