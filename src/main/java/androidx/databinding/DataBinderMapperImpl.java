package androidx.databinding;

/**
 * The application-level mapper that DataBindingUtil loads. It adds the app module's mapper and the
 * mappers of the home, mine, msg and pickup modules; each brings in the mappers of the modules it
 * depends on (base, the pelvaren libraries) through collectDependencies, and
 * MergedDataBinderMapper adds each mapper class once.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renrobex.main.DataBinderMapperImpl());
    addMapper(new com.renrobex.home.DataBinderMapperImpl());
    addMapper(new com.renrobex.mine.DataBinderMapperImpl());
    addMapper(new com.renrobex.msg.DataBinderMapperImpl());
    addMapper(new com.renrobex.pickup.DataBinderMapperImpl());
  }
}
