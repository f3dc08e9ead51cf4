/*
 * Lookups by layout or variable fall through to the app package's mapper, which the constructor
 * registers.
 */
package androidx.databinding;

/**
 * What the data-binding compiler would generate: the mapper DataBindingUtil loads, merging the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.renriria.dubbing.DataBinderMapperImpl());
    }
}
