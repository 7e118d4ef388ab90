/*
 * Describes each way a text-extraction upload can fail as a screen spec: an icon, a header and a
 * description resource passed up to YdsFailureType.FeatureFailureType, plus the text and icon of
 * one action button. Variants come in two shapes. Data classes carry one Boolean,
 * isSelectableDocumentFlow, that picks the description (and, for an expired document, the button).
 * Singletons with a private constructor hold fixed resources and are reached only through their
 * companion's instance. Every variant writes exactly one Int to a Parcel, and its CREATOR reads
 * exactly one Int back, so a value survives a bundle round trip.
 */
package com.renbelia.mobile.android.documentcapture.id.view.upload

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailureType

/**
 * Root of the hierarchy. iconId, headerId and descriptionId are handed straight to the base type,
 * while the two button ids are kept as properties here. Unless a subclass passes its own, the
 * button uses the try-again text and the retry icon, and any of the first three ids left out stays
 * 0.
 */
sealed class TextExtractionUploadFailureType(
    @DrawableRes iconId: Int = 0,
    @StringRes headerId: Int = 0,
    @StringRes descriptionId: Int = 0,
    @StringRes val buttonTextId: Int = R.string.yds_common_try_again,
    @DrawableRes val buttonIconId: Int = R.drawable.yds_ico_retry
) : YdsFailureType.FeatureFailureType(iconId, headerId, descriptionId) {

    /**
     * The flag is the only state, so it is all that gets parcelled; every resource id is computed
     * again from it when the object is rebuilt.
     */
    data class WrongNumberOfPages(
        private val isSelectableDocumentFlow: Boolean = true
    ) : TextExtractionUploadFailureType(
        iconId = R.drawable.yds_ic_wrong_document,
        headerId = R.string.yds_wrong_doc_or_country_wrong_number_of_pages_header,
        descriptionId = if (isSelectableDocumentFlow) {
            /**
             * Chosen when the flag is true, which is also what a no-argument construction gives.
             */
            R.string.yds_wrong_doc_or_country_wrong_number_of_pages_multiple_documents_description
        } else {
            // Chosen only when false is passed explicitly, or when a parcel read finds a stored 0.
            R.string.yds_wrong_doc_or_country_wrong_number_of_pages_single_document_description
        },
    ) {

        // Returning 0 tells the Parcelable contract that no file descriptors are written.
        override fun describeContents(): Int = 0

        // flags is ignored. The Boolean is encoded as 1 or 0 because it is stored with writeInt.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isSelectableDocumentFlow) 1 else 0)
        }

        // Naming the companion CREATOR makes Kotlin emit a static field called CREATOR on the
        // class, which is where Android's Parcelable machinery looks for the factory.
        companion object CREATOR : Parcelable.Creator<WrongNumberOfPages> {
            /**
             * Any non-zero Int reads back as true. Example: WrongNumberOfPages(false) writes 0,
             * readInt() returns 0, and 0 != 0 is false, so the rebuilt object shows the
             * single-document description again.
             */
            override fun createFromParcel(parcel: Parcel) =
                WrongNumberOfPages(isSelectableDocumentFlow = parcel.readInt() != 0)

            /**
             * Returns an array of the requested size filled with nulls, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int) = arrayOfNulls<WrongNumberOfPages?>(size)
        }
    }

    /**
     * Uses the same header as WrongNumberOfPages and differs only in its icon and description. It
     * has the same flag-driven choice and the same one-Int parcel layout.
     */
    data class InvalidDocument(
        private val isSelectableDocumentFlow: Boolean = true
    ) : TextExtractionUploadFailureType(
        iconId = R.drawable.yds_ic_unsupported_document,
        headerId = R.string.yds_wrong_doc_or_country_wrong_number_of_pages_header,
        descriptionId = if (isSelectableDocumentFlow) {
            /**
             * Selected for true, the default.
             */
            R.string.yds_wrong_doc_or_country_wrong_or_unsupported_document_multiple_documents_description
        } else {
            // Selected for false, including after a parcel read of 0.
            R.string.yds_wrong_doc_or_country_wrong_or_unsupported_document_single_document_description
        },
    ) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Uses the same 1/0 encoding as the other flagged variants, so the CREATOR below must
            // decode it with != 0.
            dest.writeInt(if (isSelectableDocumentFlow) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<InvalidDocument> {
            /**
             * The stored Int is turned back into the flag, and the constructor then picks the
             * description again.
             */
            override fun createFromParcel(parcel: Parcel) =
                InvalidDocument(isSelectableDocumentFlow = parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<InvalidDocument?>(size)
        }
    }

    /**
     * Has its own icon and header. Like the two classes above, it keeps the default try-again
     * button whatever the flag is.
     */
    data class DuplicatedDocument(
        private val isSelectableDocumentFlow: Boolean = true
    ) : TextExtractionUploadFailureType(
        iconId = R.drawable.yds_ic_duplicated_document,
        headerId = R.string.yds_wrong_doc_or_country_duplicated_document_header,
        descriptionId = if (isSelectableDocumentFlow) {
            R.string.yds_wrong_doc_or_country_duplicated_document_multiple_documents_description
        } else {
            R.string.yds_wrong_doc_or_country_duplicated_document_single_document_description
        },
    ) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the flag is written; icon and header are constants and need no storage.
            dest.writeInt(if (isSelectableDocumentFlow) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<DuplicatedDocument> {
            /**
             * Reads the single Int that writeToParcel wrote, keeping the parcel position in step.
             */
            override fun createFromParcel(parcel: Parcel) =
                DuplicatedDocument(isSelectableDocumentFlow = parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<DuplicatedDocument?>(size)
        }
    }

    /**
     * Unlike the other flagged variants, here the flag also drives the button. True gives the
     * change-document text with the document icon. False gives try again with the retry icon, the
     * same values the root would supply by default.
     */
    data class DocumentExpired(
        private val isSelectableDocumentFlow: Boolean = true
    ) : TextExtractionUploadFailureType(
        iconId = R.drawable.yds_ic_unsupported_document,
        headerId = R.string.yds_document_expired_header,
        descriptionId = if (isSelectableDocumentFlow) {
            R.string.yds_document_expired_description_multi_doc_select
        } else {
            R.string.yds_document_expired_description_no_doc_select
        },
        buttonTextId = if (isSelectableDocumentFlow) {
            // In the selectable flow the button text switches to change document.
            R.string.yds_common_change_document
        } else {
            R.string.yds_common_try_again
        },
        buttonIconId = if (isSelectableDocumentFlow) {
            // This icon choice must stay in step with the text choice above, so that text and icon
            // always come from the same branch.
            R.drawable.yds_ic_document
        } else {
            R.drawable.yds_ico_retry
        }
    ) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The button fields are not written. They are derived from the flag again on restore,
            // so a restored object shows the same button.
            dest.writeInt(if (isSelectableDocumentFlow) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<DocumentExpired> {
            /**
             * Example: DocumentExpired(true) writes 1, 1 != 0 gives true, and the rebuilt object
             * again has the change-document text and document icon.
             */
            override fun createFromParcel(parcel: Parcel) =
                DocumentExpired(isSelectableDocumentFlow = parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<DocumentExpired?>(size)
        }
    }

    /**
     * Groups the terminal variants. Subclasses supply the icon, header and description, and this
     * class fixes the button to the exit text with buttonIconId 0, which is not a valid resource
     * id.
     */
    sealed class NoMoreAttempts(
        @DrawableRes iconId: Int,
        @StringRes headerId: Int,
        @StringRes descriptionId: Int,
    ) : TextExtractionUploadFailureType(
        iconId = iconId,
        headerId = headerId,
        descriptionId = descriptionId,
        buttonTextId = R.string.yds_common_exit,
        buttonIconId = 0
    ) {

        /**
         * The private constructor plus the companion instance make this one shared object. There
         * is no flag, so the description is the same in both flows.
         */
        class NoMoreAttemptsReclassification private constructor() : NoMoreAttempts(
            iconId = R.drawable.yds_ic_error,
            headerId = R.string.yds_wrong_doc_or_country_reclassification_failure_header,
            descriptionId = R.string.yds_wrong_doc_or_country_reclassification_failure_description
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes a constant 1 so the parcel holds one Int like every other variant; the
                // value itself carries nothing.
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<NoMoreAttemptsReclassification> {
                @JvmField
                val instance = NoMoreAttemptsReclassification()

                override fun createFromParcel(parcel: Parcel): NoMoreAttemptsReclassification {
                    // The Int is read and thrown away to consume what writeToParcel wrote.
                    // Skipping this read would leave the parcel position one Int behind for
                    // whatever is read next.
                    parcel.readInt()
                    // Returns the shared object rather than building a new one, so the restored
                    // value is the same reference as instance.
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<NoMoreAttemptsReclassification?>(size)
            }
        }

        /**
         * Terminal quality failure. It uses the wrong-document icon and inherits the exit button
         * from NoMoreAttempts.
         */
        class NoMoreAttemptsQuality private constructor() : NoMoreAttempts(
            iconId = R.drawable.yds_ic_wrong_document,
            headerId = R.string.yds_quality_processing_issue_exit_header,
            descriptionId = R.string.yds_quality_processing_issue_exit_description
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Same constant marker as the other singletons; createFromParcel below relies on
                // exactly one Int being present.
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<NoMoreAttemptsQuality> {
                @JvmField
                val instance = NoMoreAttemptsQuality()

                override fun createFromParcel(parcel: Parcel): NoMoreAttemptsQuality {
                    // Consumes the marker Int without checking its value.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<NoMoreAttemptsQuality?>(size)
            }
        }

        /**
         * Shares its header with DocumentExpired but has its own description. The only button is
         * exit rather than retry or change document.
         */
        class NoMoreAttemptsExpiration private constructor() : NoMoreAttempts(
            iconId = R.drawable.yds_ic_unsupported_document,
            headerId = R.string.yds_document_expired_header,
            descriptionId = R.string.yds_document_expired_failure_description
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<NoMoreAttemptsExpiration> {
                @JvmField
                val instance = NoMoreAttemptsExpiration()

                override fun createFromParcel(parcel: Parcel): NoMoreAttemptsExpiration {
                    // The marker is consumed before the shared instance is returned, matching the
                    // single write above.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<NoMoreAttemptsExpiration?>(size)
            }
        }
    }

    /**
     * Passes no iconId, so every subclass gets the root default of 0. The button is set explicitly
     * to try again with the retry icon, the same as the root defaults. instructions holds the
     * guideline rows and defaults to an empty list.
     */
    sealed class DocumentTextExtractionError(
        @StringRes headerId: Int,
        @StringRes descriptionId: Int,
        val instructions: List<InstructionItem> = emptyList()
    ) : TextExtractionUploadFailureType(
        headerId = headerId,
        descriptionId = descriptionId,
        buttonTextId = R.string.yds_common_try_again,
        buttonIconId = R.drawable.yds_ico_retry
    ) {

        /**
         * The only flagged variant in this group. It passes no instructions, so its list is empty.
         */
        data class Generic(
            private val isSelectableDocumentFlow: Boolean
        ) : DocumentTextExtractionError(
            headerId = R.string.yds_failed_ocr_title,
            descriptionId = if (isSelectableDocumentFlow) {
                /**
                 * Used when the flag is true.
                 */
                R.string.yds_failed_ocr_capture_description_select
            } else {
                // Used when the flag is false.
                R.string.yds_failed_ocr_capture_description
            },
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Only the flag goes into the parcel; the instructions list is always empty here
                // and needs no storage.
                dest.writeInt(if (isSelectableDocumentFlow) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Generic> {
                /**
                 * Decodes the flag with the same non-zero rule as the other flagged variants.
                 */
                override fun createFromParcel(parcel: Parcel) =
                    Generic(isSelectableDocumentFlow = parcel.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<Generic?>(size)
            }
        }

        /**
         * Three guideline rows in list order: correct document, whole document, covered details.
         * The list is built once, when instance is created, and is then shared by every use.
         */
        class NoDocument private constructor() : DocumentTextExtractionError(
            headerId = R.string.yds_failed_ocr_no_document_title,
            descriptionId = R.string.yds_failed_ocr_description,
            instructions = listOf(
                InstructionItem(
                    imageId = R.drawable.yds_ic_documents,
                    textId = R.string.yds_failed_ocr_guideline_correct_document,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_document_image,
                    textId = R.string.yds_failed_ocr_guideline_whole_document,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_my_data,
                    textId = R.string.yds_failed_ocr_guideline_covered_details,
                )
            )
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The instruction rows are not written. Because restore returns the shared
                // instance, it already holds them.
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<NoDocument> {
                @JvmField
                val instance = NoDocument()

                override fun createFromParcel(parcel: Parcel): NoDocument {
                    // Discards the marker so the parcel position matches the single write.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<NoDocument?>(size)
            }
        }

        /**
         * Shares its header with IncorrectlyFramed. The two differ only in their guideline rows,
         * here covered details and then clear details.
         */
        class Blurry private constructor() : DocumentTextExtractionError(
            headerId = R.string.yds_failed_ocr_cant_see_details_title,
            descriptionId = R.string.yds_failed_ocr_description,
            instructions = listOf(
                InstructionItem(
                    imageId = R.drawable.yds_ic_my_data,
                    textId = R.string.yds_failed_ocr_guideline_covered_details,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_show,
                    textId = R.string.yds_failed_ocr_guidelines_clear_details,
                )
            )
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<Blurry> {
                @JvmField
                val instance = Blurry()

                override fun createFromParcel(parcel: Parcel): Blurry {
                    // Reads the one Int and returns the shared object holding the two rows above.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<Blurry?>(size)
            }
        }

        /**
         * Three rows: whole document, covered details, and a straight-document guideline that no
         * other variant here uses.
         */
        class IncorrectlyFramed private constructor() : DocumentTextExtractionError(
            headerId = R.string.yds_failed_ocr_cant_see_details_title,
            descriptionId = R.string.yds_failed_ocr_description,
            instructions = listOf(
                InstructionItem(
                    imageId = R.drawable.yds_ic_document_image,
                    textId = R.string.yds_failed_ocr_guideline_whole_document,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_my_data,
                    textId = R.string.yds_failed_ocr_guideline_covered_details,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_doc_pass_card,
                    textId = R.string.yds_failed_ocr_guideline_straight_document,
                )
            )
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<IncorrectlyFramed> {
                @JvmField
                val instance = IncorrectlyFramed()

                override fun createFromParcel(parcel: Parcel): IncorrectlyFramed {
                    // Consumes the marker Int and returns the shared instance.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<IncorrectlyFramed?>(size)
            }
        }

        /**
         * Two rows, with a glare-specific guideline first and then the clear-details row it shares
         * with Blurry.
         */
        class GlareObstruction private constructor() : DocumentTextExtractionError(
            headerId = R.string.yds_failed_ocr_glare_obstruction_title,
            descriptionId = R.string.yds_failed_ocr_description,
            instructions = listOf(
                InstructionItem(
                    imageId = R.drawable.yds_ic_lighter,
                    textId = R.string.yds_failed_ocr_guidelines_glare
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_show,
                    textId = R.string.yds_failed_ocr_guidelines_clear_details,
                )
            )
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<GlareObstruction> {
                @JvmField
                val instance = GlareObstruction()

                override fun createFromParcel(parcel: Parcel): GlareObstruction {
                    // Same read-and-discard step as the other singletons.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<GlareObstruction?>(size)
            }
        }

        /**
         * Three rows. A barcode-specific guideline comes first, followed by the correct-document
         * and whole-document rows also used by NoDocument.
         */
        class UnableToReadBarcode private constructor () : DocumentTextExtractionError(
            headerId = R.string.yds_failed_ocr_barcode_missing_header,
            descriptionId = R.string.yds_failed_ocr_description,
            instructions = listOf(
                InstructionItem(
                    imageId = R.drawable.yds_ic_my_data,
                    textId = R.string.yds_failed_ocr_guideline_barcode_clear,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_documents,
                    textId = R.string.yds_failed_ocr_guideline_correct_document,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_document_image,
                    textId = R.string.yds_failed_ocr_guideline_whole_document,
                )
            )
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<UnableToReadBarcode> {
                @JvmField
                val instance = UnableToReadBarcode()

                override fun createFromParcel(parcel: Parcel): UnableToReadBarcode {
                    // The marker Int is read but its value is not checked.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<UnableToReadBarcode?>(size)
            }
        }

        /**
         * Has the same three guideline rows, in the same order, as NoDocument; only the header
         * differs.
         */
        class ScreenCapture private constructor() : DocumentTextExtractionError(
            headerId = R.string.yds_failed_ocr_screen_capture_title,
            descriptionId = R.string.yds_failed_ocr_description,
            instructions = listOf(
                InstructionItem(
                    imageId = R.drawable.yds_ic_documents,
                    textId = R.string.yds_failed_ocr_guideline_correct_document,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_document_image,
                    textId = R.string.yds_failed_ocr_guideline_whole_document,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_my_data,
                    textId = R.string.yds_failed_ocr_guideline_covered_details,
                )
            )
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<ScreenCapture> {
                @JvmField
                val instance = ScreenCapture()

                override fun createFromParcel(parcel: Parcel): ScreenCapture {
                    // Reads one Int, mirroring writeToParcel, then returns the shared object.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<ScreenCapture?>(size)
            }
        }

        /**
         * Same row list as NoDocument and ScreenCapture; only the header tells the user that the
         * back page is missing.
         */
        class MissingBackPage private constructor() : DocumentTextExtractionError(
            headerId = R.string.yds_failed_ocr_document_back_missing_header,
            descriptionId = R.string.yds_failed_ocr_description,
            instructions = listOf(
                InstructionItem(
                    imageId = R.drawable.yds_ic_documents,
                    textId = R.string.yds_failed_ocr_guideline_correct_document,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_document_image,
                    textId = R.string.yds_failed_ocr_guideline_whole_document,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_my_data,
                    textId = R.string.yds_failed_ocr_guideline_covered_details,
                )
            )
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<MissingBackPage> {
                @JvmField
                val instance = MissingBackPage()

                override fun createFromParcel(parcel: Parcel): MissingBackPage {
                    // Discards the marker before handing back the shared instance.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<MissingBackPage?>(size)
            }
        }

        /**
         * Has a single guideline row, so instructions has size 1, the smallest non-empty list in
         * this group.
         */
        class NoColor private constructor() : DocumentTextExtractionError(
            headerId = R.string.yds_failed_ocr_no_colour_title,
            descriptionId = R.string.yds_failed_ocr_description,
            instructions = listOf(
                InstructionItem(
                    imageId = R.drawable.yds_ic_camera,
                    textId = R.string.yds_failed_ocr_guidelines_colour
                )
            )
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<NoColor> {
                @JvmField
                val instance = NoColor()

                override fun createFromParcel(parcel: Parcel): NoColor {
                    // Consumes the one Int this class writes.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<NoColor>(size)
            }
        }

        /**
         * Same three rows as NoDocument, under a face-not-found header.
         */
        class FaceNotFound private constructor() : DocumentTextExtractionError(
            headerId = R.string.yds_failed_ocr_face_not_found_title,
            descriptionId = R.string.yds_failed_ocr_description,
            instructions = listOf(
                InstructionItem(
                    imageId = R.drawable.yds_ic_documents,
                    textId = R.string.yds_failed_ocr_guideline_correct_document,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_document_image,
                    textId = R.string.yds_failed_ocr_guideline_whole_document,
                ),
                InstructionItem(
                    imageId = R.drawable.yds_ic_my_data,
                    textId = R.string.yds_failed_ocr_guideline_covered_details,
                )
            )
        ) {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            companion object CREATOR : Parcelable.Creator<FaceNotFound> {
                @JvmField
                val instance = FaceNotFound()

                override fun createFromParcel(parcel: Parcel): FaceNotFound {
                    // Reads and drops the marker, keeping the read count equal to the write count.
                    parcel.readInt()
                    return instance
                }

                override fun newArray(size: Int) = arrayOfNulls<FaceNotFound>(size)
            }
        }

        /**
         * One guideline row: a drawable id and a string id. As a data class, two items built with
         * the same ids are equal, so identical rows in different variants compare equal.
         */
        data class InstructionItem(
            @DrawableRes
            val imageId: Int,
            @StringRes
            val textId: Int
        )
    }
}
