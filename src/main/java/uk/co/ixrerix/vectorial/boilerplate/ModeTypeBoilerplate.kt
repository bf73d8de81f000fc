package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.vectorial.control.ModeType

/**
 * The boilerplate needed by Mode? types.
 *
 */
fun modeTypeProperty(initialValue: ModeType): PropertyDelegate<ModeType, SimpleModeTypeProperty> {
    // The lambda receives the owning bean and the delegated property's name, so the property is
    // created with them rather than with fixed values.
    return PropertyDelegate(initialValue) { bean, name, value -> SimpleModeTypeProperty(value, bean, name) }
}
/**
 * The boilerplate needed by Mode? types.
 *
 */
fun stylableModeTypeProperty(initialValue: ModeType): PropertyDelegate<ModeType, StylableModeTypeProperty> {
    // Same as modeTypeProperty, but builds a StylableModeTypeProperty, so the value can be set by
    // styles.
    return PropertyDelegate(initialValue) { bean, name, value -> StylableModeTypeProperty(value, bean, name) }
}
/**
 * The boilerplate needed by Mode? types.
 *
 */
fun optionalModeTypeProperty(initialValue: ModeType?): PropertyDelegate<ModeType?, SimpleOptionalModeTypeProperty> {
    // The value may be null, unlike modeTypeProperty.
    return PropertyDelegate(initialValue) { bean, name, value -> SimpleOptionalModeTypeProperty(value, bean, name) }
}
/**
 * The boilerplate needed by Mode? types.
 *
 */
fun stylableOptionalModeTypeProperty(initialValue: ModeType?): PropertyDelegate<ModeType?, StylableOptionalModeTypeProperty> {
    // Nullable and stylable: combines optionalModeTypeProperty with stylableModeTypeProperty.
    return PropertyDelegate(initialValue) { bean, name, value -> StylableOptionalModeTypeProperty(value, bean, name) }
}
