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

/**
 * Read-only property view for Color values. Both ObservableColor and ReadOnlyProperty declare
 * these members, so each override settles which default applies.
 */
@Suppress("DuplicatedCode")
interface ReadOnlyColorProperty : ObservableColor, ReadOnlyProperty<Color> {

    /**
     * Every override below forwards to the inherited default only to resolve the clash between the
     * two parent interfaces.
     */
    override fun addChangeListener(lambda: (ObservableValue<Color>, Color, Color) -> Unit): ChangeListener<Color, ObservableValue<Color>>  {
        return super.addChangeListener(lambda)
    }

    override fun addListener(lambda: (Observable) -> Unit): InvalidationListener  {
        return super.addListener(lambda)
    }

    override fun addWeakChangeListener(lambda: (ObservableValue<Color>, Color, Color) -> Unit): ChangeListener<Color, ObservableValue<Color>>  {
        return super.addWeakChangeListener(lambda)
    }

    override fun addWeakListener(lambda: (Observable) -> Unit): InvalidationListener  {
        return super.addWeakListener(lambda)
    }

    override fun equalTo(other: Color): ObservableBoolean  {
        return super.equalTo(other)
    }

    override fun equalTo(other: ObservableValue<Color>): ObservableBoolean  {
        return super.equalTo(other)
    }

    /**
     * Lets the property back a read-only Kotlin delegated property ("by").
     */
    override operator fun getValue(thisRef: Any, kProperty: KProperty<*>): Color  {
        return super.getValue(thisRef, kProperty)
    }

    override fun isNotNull(): ObservableBoolean  {
        return super.isNotNull()
    }

    override fun isNull(): ObservableBoolean  {
        return super.isNull()
    }

    override fun notEqualTo(other: Color): ObservableBoolean  {
        return super.notEqualTo(other)
    }

    override fun notEqualTo(other: ObservableValue<Color>): ObservableBoolean  {
        return super.notEqualTo(other)
    }

    override fun toObservableString(): ObservableString  {
        return super.toObservableString()
    }

    override fun toObservableString(nullString: String): ObservableString  {
        return super.toObservableString(nullString)
    }


}
