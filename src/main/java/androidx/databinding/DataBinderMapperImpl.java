package androidx.databinding;

/**
 * The per-app mapper that DataBindingUtil instantiates and Android's build generates. It hands
 * layouts to this app's mapper, which brings the adapters library's mapper along.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new device.apps.wedgeprofiler.DataBinderMapperImpl());
    }
}
