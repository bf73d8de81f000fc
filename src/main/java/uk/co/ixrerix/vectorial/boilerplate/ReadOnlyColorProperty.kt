/*
 * Declares the read-only property type for Color values, merging ObservableColor with
 * ReadOnlyProperty<Color>. It offers listeners, equality and inequality tests, observable string
 * conversion and delegated reading. It has no setter or binding members of its own.
 * ReadOnlyColorPropertyWrapper implements it over a ColorProperty, and that wrapper is the
 * concrete class code in this document can use to expose a color for reading.
 */
package uk.co.ixrerix.vectorial.boilerplate

import uk.co.ixrerix.glok.property.ChangeListener
import uk.co.ixrerix.glok.property.InvalidationListener
import uk.co.ixrerix.glok.property.Observable
import uk.co.ixrerix.glok.property.ObservableValue
import uk.co.ixrerix.glok.property.ReadOnlyProperty
import uk.co.ixrerix.glok.property.boilerplate.ObservableBoolean
import uk.co.ixrerix.glok.property.boilerplate.ObservableString
import uk.co.ixrerix.vectorial.core.Color
import kotlin.reflect.KProperty

@Suppress("DuplicatedCode")
interface ReadOnlyColorProperty : ObservableColor, ReadOnlyProperty<Color> {

    /**
     * Every override below forwards to ReadOnlyProperty's default only to resolve the clash between
     * the two parent interfaces.
     */
    override fun addChangeListener(lambda: (ObservableValue<Color>, Color, Color) -> Unit): ChangeListener<Color, ObservableValue<Color>>  {
        return super<ReadOnlyProperty>.addChangeListener(lambda)
    }

    override fun addListener(lambda: (Observable) -> Unit): InvalidationListener  {
        return super<ReadOnlyProperty>.addListener(lambda)
    }

    override fun addWeakChangeListener(lambda: (ObservableValue<Color>, Color, Color) -> Unit): ChangeListener<Color, ObservableValue<Color>>  {
        return super<ReadOnlyProperty>.addWeakChangeListener(lambda)
    }

    override fun addWeakListener(lambda: (Observable) -> Unit): InvalidationListener  {
        return super<ReadOnlyProperty>.addWeakListener(lambda)
    }

    /**
     * Testing against a fixed Color and against another observable Color are distinct overloads,
     * so each needs its own override to resolve the clash.
     */
    override fun equalTo(other: Color): ObservableBoolean  {
        return super<ReadOnlyProperty>.equalTo(other)
    }

    override fun equalTo(other: ObservableValue<Color>): ObservableBoolean  {
        return super<ReadOnlyProperty>.equalTo(other)
    }

    /**
     * The operator getValue allows a val to be delegated to this type with by. Nothing here
     * declares setValue, so this interface adds no writing path.
     */
    override operator fun getValue(thisRef: Any, kProperty: KProperty<*>): Color  {
        return super<ReadOnlyProperty>.getValue(thisRef, kProperty)
    }

    override fun isNotNull(): ObservableBoolean  {
        return super<ReadOnlyProperty>.isNotNull()
    }

    override fun isNull(): ObservableBoolean  {
        return super<ReadOnlyProperty>.isNull()
    }

    override fun notEqualTo(other: Color): ObservableBoolean  {
        return super<ReadOnlyProperty>.notEqualTo(other)
    }

    override fun notEqualTo(other: ObservableValue<Color>): ObservableBoolean  {
        return super<ReadOnlyProperty>.notEqualTo(other)
    }

    override fun toObservableString(): ObservableString  {
        return super<ReadOnlyProperty>.toObservableString()
    }

    /**
     * nullString is passed through to ReadOnlyProperty's default as given.
     */
    override fun toObservableString(nullString: String): ObservableString  {
        return super<ReadOnlyProperty>.toObservableString(nullString)
    }


}
