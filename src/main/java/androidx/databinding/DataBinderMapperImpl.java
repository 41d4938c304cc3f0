package androidx.databinding;

/**
 * The application-level mapper that DataBindingUtil loads. It adds the app module's mapper, which
 * brings in the mappers of the modules it depends on through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renrobex.main.DataBinderMapperImpl());
  }
}
