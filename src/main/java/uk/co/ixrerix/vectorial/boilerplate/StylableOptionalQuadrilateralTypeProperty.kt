package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.SimpleStylableProperty
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType
import kotlin.reflect.KClass

/**
 * Holds a QuadrilateralType or null; bean and beanName stay null when the caller does not give
 * them.
 */
class StylableOptionalQuadrilateralTypeProperty(
        initialValue: QuadrilateralType?,
        bean: Any? = null, beanName: String? = null
) : SimpleStylableProperty<QuadrilateralType?>(initialValue, bean, beanName), OptionalQuadrilateralTypeProperty {
    /**
     * Returns the non-null QuadrilateralType class even though the value may be null; a KClass carries no
     * nullability.
     */
    override fun kclass(): KClass<*> = QuadrilateralType::class
}
