/*
 * Declares an empty marker interface with no members to implement.
 */
package uk.co.obrinor.ui

interface BaseView
