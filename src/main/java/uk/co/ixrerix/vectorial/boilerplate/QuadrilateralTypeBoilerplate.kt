/*
 * Four factories return a PropertyDelegate holding an initial value and a lambda that builds the
 * concrete property from bean, name and value; they cover simple or stylable properties, each in
 * non-null and nullable form.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.PropertyDelegate
import uk.co.ixrerix.vectorial.core.shape.QuadrilateralType

/**
 * Non-null form, where the lambda builds a SimpleQuadrilateralTypeProperty and passes the value
 * before bean and name.
 */
fun quadrilateralTypeProperty(initialValue: QuadrilateralType): PropertyDelegate<QuadrilateralType, SimpleQuadrilateralTypeProperty> {
    return PropertyDelegate(initialValue) { bean, name, value -> SimpleQuadrilateralTypeProperty(value, bean, name) }
}

/**
 * Same shape as the simple factory, but the lambda yields a StylableQuadrilateralTypeProperty.
 */
fun stylableQuadrilateralTypeProperty(initialValue: QuadrilateralType): PropertyDelegate<QuadrilateralType, StylableQuadrilateralTypeProperty> {
    return PropertyDelegate(initialValue) { bean, name, value -> StylableQuadrilateralTypeProperty(value, bean, name) }
}

/**
 * Accepts null as the initial value, and the delegate's value type is QuadrilateralType? as well.
 */
fun optionalQuadrilateralTypeProperty(initialValue: QuadrilateralType?): PropertyDelegate<QuadrilateralType?, SimpleOptionalQuadrilateralTypeProperty> {
    return PropertyDelegate(initialValue) { bean, name, value ->
        SimpleOptionalQuadrilateralTypeProperty(
            value,
            bean,
            name
        )
    }
}

/**
 * Combines the nullable value type with the stylable property class.
 */
fun stylableOptionalQuadrilateralTypeProperty(initialValue: QuadrilateralType?): PropertyDelegate<QuadrilateralType?, StylableOptionalQuadrilateralTypeProperty> {
    return PropertyDelegate(initialValue) { bean, name, value ->
        StylableOptionalQuadrilateralTypeProperty(
            value,
            bean,
            name
        )
    }
}
