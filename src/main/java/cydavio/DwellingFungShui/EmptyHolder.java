/*
 * Declares a final class with no fields, methods or constructors, so it holds no state.
 */
package cydavio.DwellingFungShui;

public final class EmptyHolder
{
}
