/*
 * Holds a nullable ModeType in a plain SimpleProperty, typed as OptionalModeTypeProperty; bean and
 * beanName default to null.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleProperty
import uk.co.ixrerix.vectorial.control.ModeType

open class SimpleOptionalModeTypeProperty(
    initialValue: ModeType?,
    bean: Any? = null, beanName: String? = null
) : SimpleProperty<ModeType?>(initialValue, bean, beanName), OptionalModeTypeProperty
