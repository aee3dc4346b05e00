/*
 * Shows a RecyclerView row for each picked file Uri, as either a PDF preview or an image, and
 * reports delete and zoom taps to the listener. updateItems replaces the contents of the list
 * passed in at construction, so any other holder of that list sees the change.
 */
package com.alnoria.android.scenes.business_trip.new_business_trip_transaction.ui

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnoria.android.databinding.MultiFileImageViewBinding
import com.alnoria.android.helpers.extensions.setViewVisibility

class MultiFileAdapter(
    val context: Context,
    val list: ArrayList<Uri>,
    private val listener: OnImageClickListener
) : RecyclerView.Adapter<MultiFileAdapter.MultiFileViewHolder>() {

    class MultiFileViewHolder(binding: MultiFileImageViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiFileViewHolder {
        val binding = MultiFileImageViewBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return MultiFileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MultiFileViewHolder, position: Int) {

        // Binds to the holder's root view again, because the holder keeps no reference to its
        // binding.
        val binding = MultiFileImageViewBinding.bind(holder.itemView)

        val data = list[position]

        // Any exception from the type lookup or from rendering leaves the row without tap handlers
        // instead of failing the bind.
        try {

            // A file counts as PDF if its path mentions "pdf" or its MIME type says so
            if (data?.path?.contains("pdf") == true ||
                context.contentResolver.getType(data!!) == "application/pdf"
            ) {
                binding.recieptImg.setViewVisibility(false)
                binding.pdfViewer.setViewVisibility(true)
                binding.pdfViewer.fromUri(data)
                    .defaultPage(0)
                    .spacing(5).load()
            } else {
                // Both views have their visibility set in each branch, because a recycled row may
                // still be showing the other view.
                binding.pdfViewer.setViewVisibility(false)
                binding.recieptImg.setImageURI(data)
                binding.recieptImg.setViewVisibility(true)
            }

            // The lambda captures this position's Uri, so every bind replaces the handlers left by
            // an earlier bind.
            binding.deleteIcon.setOnClickListener {
                listener.onRemove(data)
            }

            binding.maxIcon.setOnClickListener {
                listener.onZoom(data)
            }

        } catch (e: Exception) {
            // Clearing the handlers stops a recycled row from acting on a Uri from an earlier
            // bind.
            binding.deleteIcon.setOnClickListener(null)
            binding.maxIcon.setOnClickListener(null)
            print(e.localizedMessage ?: "")
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateItems(deviceImages: ArrayList<Uri>) {
        // Copies the input first so it survives when deviceImages is the same instance as list,
        // since clearing the list directly would empty both.
        val arrayIn = arrayListOf<Uri>()
        arrayIn.addAll(deviceImages)
        list.clear()
        list.addAll(arrayIn)
        // Redraws every row, because no per-item change is worked out.
        notifyDataSetChanged()
    }
}
