package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands on to the app's binding mapper (addMapper with a
 * name would look for a feature module's mapper in that package).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.garsanor.subx.DataBinderMapperImpl());
    }
}
